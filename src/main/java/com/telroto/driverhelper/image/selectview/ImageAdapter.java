/*
 * Binds each grid cell: Glide loads the picture from its file path, and a mark shows whether the
 * picture is picked.
 */
package com.telroto.driverhelper.image.selectview;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.Image;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The picture grid; a picked picture shows its mark.
 */
class ImageAdapter extends BaseQuickAdapter<Image, BaseViewHolder> {

    ImageAdapter() {
        super(R.layout.item_select_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, Image item) {
        Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_image));
        // setGone shows the mark when isSelect is true and hides it otherwise, so a flag change
        // appears only after the adapter is notified.
        helper.setGone(R.id.iv_selected, item.isSelect());
    }
}
