// Stand-in for the refresh layout library's ClassicsFooter; written from the app's calls.
// A row with a spinner and a text that follows the load-more state.
package com.scwang.smartrefresh.layout.b;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.f;

public class d_2 extends LinearLayout implements f {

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

    /** Sets the size of the spinner, in dp; returns this footer. */
    public d_2 d(int sizeDp) {
        ViewGroup.LayoutParams params = progressView.getLayoutParams();
        params.width = dp(sizeDp);
        params.height = dp(sizeDp);
        progressView.setLayoutParams(params);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case SmartRefreshLayout.STATE_RELEASE_TO_LOAD:
                titleView.setText("释放立即加载");
                break;
            case SmartRefreshLayout.STATE_LOADING:
                titleView.setText("正在加载...");
                break;
            case SmartRefreshLayout.STATE_LOAD_FINISH:
                titleView.setText("加载完成");
                break;
            case SmartRefreshLayout.STATE_NO_MORE:
                titleView.setText("没有更多数据了");
                break;
            default:
                titleView.setText("上拉加载更多");
                break;
        }
        progressView.setVisibility(state == SmartRefreshLayout.STATE_LOADING ? View.VISIBLE : View.GONE);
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
