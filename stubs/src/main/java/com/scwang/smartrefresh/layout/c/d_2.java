// Stand-in for the refresh layout library's ClassicsHeader; written from the app's calls.
// A row with a spinner and a text that follows the refresh state.
package com.scwang.smartrefresh.layout.c;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.g;

public class d_2 extends LinearLayout implements g {

    private final ProgressBar progressView;
    private final TextView titleView;

    public d_2(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));

        progressView = new ProgressBar(context);
        progressView.setIndeterminate(true);
        LayoutParams progressParams = new LayoutParams(dp(20), dp(20));
        progressParams.rightMargin = dp(10);
        addView(progressView, progressParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(Color.parseColor("#666666"));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        onStateChanged(SmartRefreshLayout.STATE_NONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case SmartRefreshLayout.STATE_RELEASE_TO_REFRESH:
                titleView.setText("释放立即刷新");
                break;
            case SmartRefreshLayout.STATE_REFRESHING:
                titleView.setText("正在刷新...");
                break;
            case SmartRefreshLayout.STATE_REFRESH_FINISH:
                titleView.setText("刷新完成");
                break;
            default:
                titleView.setText("下拉刷新");
                break;
        }
        progressView.setVisibility(state == SmartRefreshLayout.STATE_REFRESHING ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            titleView.setTextColor(colors[1]);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
