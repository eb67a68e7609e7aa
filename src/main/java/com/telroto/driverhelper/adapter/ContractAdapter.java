/*
 * Binds contract records to rows of the item_contract layout, filling the summary fields from each
 * record and rebuilding a list of item views under it. Whether a row's items show depends only on
 * the shared folded set, which is read at each bind. The click listener on the more area receives
 * this adapter, the arrow image, the item container and the record. While the set is empty, as it
 * is at construction, every contract shows expanded.
 */
package com.telroto.driverhelper.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashSet;
import java.util.Set;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.ContractEntity;
import com.telroto.driverhelper.bean.ContractItem;
import com.telroto.driverhelper.util.DictUtils;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.view.ViewContractItem;

public class ContractAdapter extends BaseQuickAdapter<ContractEntity.Data, BaseViewHolder> {
    public ContractAdapter() {
        super(R.layout.item_contract);
    }



    /** The numbers of the contracts whose item rows are folded; every other row shows its items. */
    final Set<String> folded = new HashSet<>();
    @Override
    protected void convert(BaseViewHolder helper, ContractEntity.Data entity) {
        helper.setText(R.id.tvContractNo, entity.getContractNo());
        helper.setText(R.id.tvType, DictUtils.getTypeName(5, entity.getType()));
        // Period counts get a unit suffix: for example, 12 total and 3 current show as "12期" and
        // "第3期".
        helper.setText(R.id.tvAll, entity.getTotalPeriods() + "期");
        helper.setText(R.id.tvPeriod, "第" + entity.getCurrentPeriods() + "期");
        helper.setText(R.id.tvMoney, entity.getTotalAmount());
        helper.setText(R.id.tvPayMoney, entity.getHasPayAmount());
        helper.setText(R.id.tvStartDate, CommonUtils.formatDay(entity.getStartTime()));
        helper.setText(R.id.tvEndDate, CommonUtils.formatDay(entity.getEndTime()));
        helper.setText(R.id.tvCompany, entity.getCompanyName());
        LinearLayout layout = (LinearLayout) helper.getView(R.id.lItem);
        ImageView imageView = (ImageView) helper.getView(R.id.more);
        helper.getView(R.id.lMore).setOnClickListener(new ContractExpandListener(this, imageView, layout, entity));
        // Rebuild the contract's item rows on every bind, shown only while expanded.
        boolean expanded = !folded.contains(entity.getContractNo());
        imageView.setImageResource(expanded ? R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down);
        // Clearing first matters because row views are recycled; without it, item views from a
        // previously bound contract would stay under this one.
        layout.removeAllViews();
        if (expanded) {
            for (ContractItem item : entity.getItemList()) {
                layout.addView(new ViewContractItem(mContext, item.getType(), item.getAmount()));
            }
        }
    }
}
