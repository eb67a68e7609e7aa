package com.telroto.driverhelper.image.selectview;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.ImageFolder;

import b.a.a.a.a.l;
import b.a.a.a.a.q;

/**
 * The folder list of FolderDialog: cover, name and picture count.
 */
class FolderAdapter extends l<ImageFolder, q> {

    FolderAdapter() {
        super(R.layout.item_select_folder);
    }

    @Override
    protected void a(q helper, ImageFolder item) {
        helper.a(R.id.tv_folder_name, item.getName());
        helper.a(R.id.tv_folder_size, item.getImages().size() + "张");
        Glide.with(H).load(item.getAlbumPath()).into((ImageView) helper.c(R.id.iv_folder));
    }
}
