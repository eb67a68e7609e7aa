package com.telroto.driverhelper.image.selectview;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a picture in the grid picks or unpicks it.
 */
class ImageItemClickListener extends OnItemClickListener {

    final SelectFragment fragment;

    ImageItemClickListener(SelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.onImageClick(position);
    }
}
