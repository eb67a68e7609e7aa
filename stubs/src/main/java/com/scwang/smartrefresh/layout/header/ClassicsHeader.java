// Stand-in for the refresh layout library's ClassicsHeader; written from the app's calls.
// A row with a spinner and a text that follows the refresh state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.ClassicsRow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends ClassicsRow implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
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
}
