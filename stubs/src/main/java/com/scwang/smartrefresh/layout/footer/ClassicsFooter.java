// Stand-in for the refresh layout library's ClassicsFooter; written from the app's calls.
// A row with a spinner and a text that follows the load-more state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.ClassicsRow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends ClassicsRow implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    /** Sets the size of the spinner, in dp; returns this footer. */
    public ClassicsFooter setDrawableSize(float sizeDp) {
        ViewGroup.LayoutParams params = progressView.getLayoutParams();
        params.width = dp(sizeDp);
        params.height = dp(sizeDp);
        progressView.setLayoutParams(params);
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
}
