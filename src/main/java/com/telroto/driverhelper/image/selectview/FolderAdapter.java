/*
 * Binds one picture folder per row: its name, the number of pictures it holds with a unit suffix,
 * and a cover image that Glide loads from the folder's album path.
 */
package com.telroto.driverhelper.image.selectview;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.ImageFolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The folder list of FolderDialog: cover, name and picture count.
 */
class FolderAdapter extends BaseQuickAdapter<ImageFolder, BaseViewHolder> {

    FolderAdapter() {
        super(R.layout.item_select_folder);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageFolder item) {
        helper.setText(R.id.tv_folder_name, item.getName());
        // The count is the size of the folder's image list at bind time, so the adapter must be
        // refreshed when that list changes.
        helper.setText(R.id.tv_folder_size, item.getImages().size() + "张");
        Glide.with(mContext).load(item.getAlbumPath()).into((ImageView) helper.getView(R.id.iv_folder));
    }
}
