package com.telroto.driverhelper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.a.a.a.a.l;
import b.a.a.a.a.q;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.Info;
import com.telroto.driverhelper.util.CommonUtils2;

public class InfoAdapter extends l<Info, q> {

    private boolean highlightLeft;

    /**
     * highlightLeft is fixed at construction; the no-argument constructor leaves it false.
     */
    public InfoAdapter(boolean highlightLeft) {super(R.layout.item_info);
        this.highlightLeft = highlightLeft;
    }

    public InfoAdapter() {
        super(R.layout.item_info);
    }

    @Override
    public void onBindViewHolder(q helper, int position) {
        // Applied after the base bind so that step cannot override it.
        super.onBindViewHolder(helper, position);
        if (highlightLeft) {
            helper.g(R.id.tvLeft, CommonUtils2.lastStatusCode);
        }
    }

    @Override
    protected void a(q helper, Info item) {
        helper.a(R.id.tvLeft, item.getLeft());
        TextView textView = (TextView) helper.c(R.id.tvRight);
        ImageView imageView = (ImageView) helper.c(R.id.ivIcon);
        // Type 2 shows an icon instead of the right-hand text
        if (item.getType() == 2) {
            // The text is still set while hidden, and both branches set both visibilities so a
            // recycled row never keeps the other type's state.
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
