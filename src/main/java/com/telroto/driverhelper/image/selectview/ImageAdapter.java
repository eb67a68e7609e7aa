package com.telroto.driverhelper.image.selectview;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.Image;

import b.a.a.a.a.l;
import b.a.a.a.a.q;

/**
 * The picture grid; a picked picture shows its mark.
 */
class ImageAdapter extends l<Image, q> {

    ImageAdapter() {
        super(R.layout.item_select_image);
    }

    @Override
    protected void a(q helper, Image item) {
        Glide.with(H).load(item.getPath()).into((ImageView) helper.c(R.id.iv_image));
        helper.b(R.id.iv_selected, item.isSelect());
    }
}
