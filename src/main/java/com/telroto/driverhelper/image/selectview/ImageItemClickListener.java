package com.telroto.driverhelper.image.selectview;

import android.view.View;

import b.a.a.a.a.l;

/**
 * A tap on a picture in the grid picks or unpicks it.
 */
class ImageItemClickListener extends b.a.a.a.a.c.c_2 {

    final SelectFragment fragment;

    ImageItemClickListener(SelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void e(l adapter, View view, int position) {
        fragment.onImageClick(position);
    }
}
