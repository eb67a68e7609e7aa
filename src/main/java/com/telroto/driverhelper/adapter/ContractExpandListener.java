/*
 * Toggles a contract row between folded and unfolded when its header is tapped. Folding clears the
 * item views; unfolding rebuilds one ViewContractItem per contract item. The folded state lives in
 * the adapter, so it persists as rows are rebound.
 */
package com.telroto.driverhelper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.ContractEntity;
import com.telroto.driverhelper.bean.ContractItem;
import com.telroto.driverhelper.view.ViewContractItem;

class ContractExpandListener implements View.OnClickListener {
    final ContractAdapter adapter;
    final ImageView arrowView;
    final LinearLayout container;
    /**
     * The contract whose number is the fold key and whose item list fills the container.
     */
    final ContractEntity.Data data;

    ContractExpandListener(ContractAdapter adapter, ImageView arrowView, LinearLayout container,
                           ContractEntity.Data data) {
        this.adapter = adapter;
        this.arrowView = arrowView;
        this.container = container;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // Each contract keeps its own folded state in the adapter, under its number.
        if (adapter.folded.add(data.getContractNo())) {
            // add reported the number as newly added, so the row folds: down arrow and empty
            // container.
            arrowView.setImageResource(R.mipmap.ic_arrow_down);

            container.removeAllViews();
        } else {
            // Unfolding removes the key again and rebuilds the children from scratch. For a
            // contract with three items, three views are added in list order.
            arrowView.setImageResource(R.mipmap.ic_arrow_up);
            adapter.folded.remove(data.getContractNo());
            for (ContractItem item : data.getItemList()) {
                container.addView(new ViewContractItem(adapter.mContext, item.getType(), item.getAmount()));
            }
        }
    }
}
