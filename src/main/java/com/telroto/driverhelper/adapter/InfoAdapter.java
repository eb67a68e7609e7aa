/*
 * Binds label and value pairs into item_info rows, showing either the right-hand text or an icon
 * depending on the item type. The boolean constructor can tint the left label with the common text
 * colour after each bind. The no-argument constructor leaves that flag false, so the layout's own
 * colour stays.
 */
package com.telroto.driverhelper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.Info;
import com.telroto.driverhelper.util.CommonUtils;

public class InfoAdapter extends BaseQuickAdapter<Info, BaseViewHolder> {

    private boolean highlightLeft;

    public InfoAdapter(boolean highlightLeft) {super(R.layout.item_info);
        this.highlightLeft = highlightLeft;
    }

    public InfoAdapter() {
        super(R.layout.item_info);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        super.onBindViewHolder(helper, position);
        if (highlightLeft) {
            helper.setTextColor(R.id.tvLeft, CommonUtils.colorText);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Info item) {
        helper.setText(R.id.tvLeft, item.getLeft());
        TextView textView = (TextView) helper.getView(R.id.tvRight);
        ImageView imageView = (ImageView) helper.getView(R.id.ivIcon);
        // Type 2 shows an icon instead of the right-hand text
        if (item.getType() == 2) {
            textView.setText(item.getRight());
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setText(item.getRight());
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }
    }
}
