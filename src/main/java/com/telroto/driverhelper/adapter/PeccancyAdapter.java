/*
 * Binds either accident or peccancy records into the shared item_peccancy layout, and the
 * constructor's view type chooses which one. Type 4 casts each item to an accident record, fills
 * its fields from dictionaries 4 and 6, and then relabels the row in onBindViewHolder. Any other
 * type casts items to peccancy records. The list must hold only the kind matching the type.
 */
package com.telroto.driverhelper.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.AccidentEntity;
import com.telroto.driverhelper.bean.Base;
import com.telroto.driverhelper.bean.PeccancyEntity;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.DictUtils;

public class PeccancyAdapter extends BaseQuickAdapter<Base, BaseViewHolder> {

    // 4 shows accident items in the peccancy layout, anything else shows peccancy items
    private int viewType;

    public PeccancyAdapter(int viewType) {
        super(R.layout.item_peccancy);
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Base item) {
        if (viewType == 4) {
            AccidentEntity.Accident entity = (AccidentEntity.Accident) item;
            helper.setText(R.id.tvTime, CommonUtils.formatDay(entity.getOccurTime()));
            helper.setText(R.id.tvAddress, DictUtils.defaultIfEmpty(entity.getAddress()));
            helper.setText(R.id.tvR3, DictUtils.getTypeName(4, entity.getType()));
            helper.setText(R.id.tvR4, DictUtils.getStatusName(4, entity.getCaseStatus()));
            helper.setText(R.id.tvR5, DictUtils.getStatusName(6, entity.getDealStatus()));
        } else {
            PeccancyEntity.Peccancy entity = (PeccancyEntity.Peccancy) item;
            helper.setText(R.id.tvTime, entity.getTime());
            helper.setText(R.id.tvAddress, entity.getAddress());
            helper.setText(R.id.tvR3, entity.getReason());
            // Fine and points are joined into one text: for example, amount 200 and score 3 show
            // as "200元/3分".
            helper.setText(R.id.tvR4, entity.getAmount() + "元/" + entity.getScore() + "分");
            // Status is null-checked before unboxing, and only 1 counts as handled. The colour is
            // set in both branches, so a recycled row never keeps the other colour.
            if (entity.getStatus() != null && entity.getStatus() == 1) {
                helper.setText(R.id.tvR5, "已处理");
                helper.setTextColor(R.id.tvR5, CommonUtils.colorInfoText);
            } else {
                helper.setText(R.id.tvR5, "未处理");
                helper.setTextColor(R.id.tvR5, CommonUtils.colorRed);
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        super.onBindViewHolder(helper, position);
        if (viewType == 4) {
            helper.setText(R.id.tv1, "出险时间：");
            helper.setText(R.id.tv2, "出险地点：");
            helper.setText(R.id.tv3, "事故类型：");
            helper.setText(R.id.tv4, "案件状态：");
            helper.setText(R.id.tv5, "处理状态：");
            // Because this runs after convert, the case status text for accidents always shows
            // green.
            helper.setTextColor(R.id.tvR4, CommonUtils.getColor(mContext, R.color.green));
        }
    }
}
