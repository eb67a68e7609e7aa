/*
 * Binds one of two record kinds into the shared item_finance layout, and the constructor's view
 * type chooses which one. With type 3 each item is cast to an overdue record, and the row is
 * relabelled and its button titled and made clickable. With any other type, items are cast to
 * finance records and the layout's own labels stay. The list must hold only the kind matching the
 * type, or the casts fail.
 */
package com.telroto.driverhelper.adapter;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.Base;
import com.telroto.driverhelper.bean.FinanceEntity;
import com.telroto.driverhelper.bean.OverDueEntity;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.DictUtils;

public class FinanceAdapter extends BaseQuickAdapter<Base, BaseViewHolder> {

    // 3 shows overdue items in the finance layout, anything else shows finance items
    private int viewType;

    public FinanceAdapter(int viewType) {
        super(R.layout.item_finance);
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Base item) {
        if (viewType == 3) {
            OverDueEntity.OverDue entity = (OverDueEntity.OverDue) item;
            // Overdue type 1 shows a type name from dictionary 8 together with the update button;
            // any other overdue type shows a status name from dictionary 3 and hides the button.
            if (entity.getOverDueType() == 1) {
                helper.setText(R.id.tvR1, DictUtils.getTypeName(8, entity.getType()));
                helper.setVisible(R.id.button, true);
            } else {
                helper.setText(R.id.tvR1, DictUtils.getStatusName(3, entity.getOverDueType()));
                helper.setGone(R.id.button, false);
            }
            helper.setText(R.id.tvR3, CommonUtils.formatDay(String.valueOf(entity.getOverDueTime())));
            // Overdue time is compared in seconds, so the current milliseconds are divided by
            // 1000; a time equal to now still counts as normal.
            if (System.currentTimeMillis() / 1000 > entity.getOverDueTime()) {
                helper.setText(R.id.tvStatus, "逾期");
                helper.setTextColor(R.id.tvStatus, CommonUtils.colorRed);
            } else {
                helper.setText(R.id.tvStatus, "正常");
                helper.setTextColor(R.id.tvStatus, CommonUtils.getColor(mContext, R.color.green));
            }
        } else {
            FinanceEntity.Finance entity = (FinanceEntity.Finance) item;
            helper.setText(R.id.tvR1, CommonUtils.formatDay(entity.getNeedPayTime()));
            helper.setText(R.id.tvType, DictUtils.getTypeName(0, entity.getType()));
            helper.setText(R.id.tvR3, entity.getNeedPayAmount() + "");
            helper.setText(R.id.tvStatus, entity.getStatus());
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        // The super call runs convert first, so the type 3 labels below are set after the data and
        // are reapplied on every bind.
        super.onBindViewHolder(helper, position);
        if (viewType == 3) {
            helper.setText(R.id.tv1, "到期类型：");
            helper.setGone(R.id.l2, false);
            helper.setText(R.id.tv3, "到期时间：");
            helper.setText(R.id.tv4, "到期状态：");
            ((Button) helper.getView(R.id.button)).setText("更新");
            helper.addOnClickListener(R.id.button);
        }
    }
}
