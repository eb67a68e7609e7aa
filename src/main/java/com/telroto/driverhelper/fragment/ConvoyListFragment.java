/*
 * Shows a titled list of Convoy items through ConvoyAdapter, on top of BaseRecyclerFragment, which
 * calls the overrides here; fetchList yields null and item actions do nothing.
 */
package com.telroto.driverhelper.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telroto.driverhelper.adapter.ConvoyAdapter;
import com.telroto.driverhelper.base.BaseRecyclerFragment;
import com.telroto.driverhelper.bean.ConvoyEntity;

import java.util.ArrayList;
import java.util.List;

public class ConvoyListFragment extends BaseRecyclerFragment {

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new ConvoyAdapter();
    }

    @Override
    protected void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // Raw ArrayList holding one Convoy built from two fixed strings; it goes to onDataLoaded
        // right after the base class has updated its refresh state.
        ArrayList list = new ArrayList();
        list.add(new ConvoyEntity.Convoy("1223","sfdsf"));
        onDataLoaded(list);
    }

    @Override
    protected String getTitle() {
        return "车队列表";
    }

    @Override
    protected List fetchList(String content) {
        return null;
    }

    @Override
    protected void handleItemAction(int position, Object object) {

    }
}
