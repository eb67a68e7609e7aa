/*
 * Looks up the three list views of BaseRecyclerFragment by id in its root view and clears them
 * again on unbind. Each lookup is required, so a missing view, or one of the wrong type, makes the
 * binding fail.
 */
package com.telroto.driverhelper.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseRecyclerFragment_ViewBinding implements Unbinder {
    private BaseRecyclerFragment target;

    @UiThread
    public BaseRecyclerFragment_ViewBinding(BaseRecyclerFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.mErrorLayout, "field 'mErrorLayout'", EmptyLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        BaseRecyclerFragment target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mErrorLayout = null;
        target.mRecyclerView = null;
    }
}
