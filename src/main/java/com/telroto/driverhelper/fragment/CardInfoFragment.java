/*
 * Shows the details of one bank card passed in the fragment arguments under "card": the bank icon,
 * bank name, holder name, card number and a card-type label. initViews reads the argument, lets
 * the base class set up the views, and then fills the fields that CardInfoFragment_ViewBinding
 * binds.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.base.BaseTitleFragment;
import com.telroto.driverhelper.bean.CardEntity;
import com.telroto.driverhelper.util.DictUtils;

public class CardInfoFragment extends BaseTitleFragment {


    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvBank)
    TextView tvBank;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvType)
    TextView tvType;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_card_info;
    }

    @Override
    protected void initViews(View mContentView) {
        // The caller must put a CardEntity.Data under "card". Without it, data is null and filling
        // the views below cannot work.
        CardEntity.Data data = (CardEntity.Data) arguments.getSerializable("card");
        super.initViews(mContentView);
        ivIcon.setImageResource(DictUtils.getBankIconRes(data.getBankCode()));
        tvBank.setText(data.getName());
        tvName.setText(data.getUserName());
        tvCode.setText(data.getCode());
        // Type code "101" gets the debit-card label. Any other value, including an empty string,
        // gets the credit-card label.
        if (data.getBankcardType().equals("101")) {
            tvType.setText("借记卡");
        } else {
            tvType.setText("信用卡");
        }
    }

    @Override
    protected String getTitle() {
        return "银行卡详情";
    }
}
