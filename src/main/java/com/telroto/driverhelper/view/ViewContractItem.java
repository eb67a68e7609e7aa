/*
 * Inflates view_contract_item into this layout, binds both texts and fills them once during
 * construction; there is no setter, so new values need a new row.
 */
package com.telroto.driverhelper.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.util.DictUtils;

/**
 * Two-text row: left from DictUtils with category 0 and the code, right the given amount.
 */
public class ViewContractItem extends LinearLayout {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;

    public ViewContractItem(Context context, Integer code, String amount) {
        super(context);
        populate(context, code, amount);
    }

    private void populate(Context context, Integer code, String amount) {
        LayoutInflater.from(context).inflate(R.layout.view_contract_item, this, true);
        // Binding must follow inflation, since the ids resolve only among the children just
        // inflated.
        ButterKnife.bind(this);

        tvLeft.setText(DictUtils.getTypeName(0, code));
        tvRight.setText(amount);
    }
}
