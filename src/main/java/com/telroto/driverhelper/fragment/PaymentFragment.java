/*
 * Shows the payment details for one receivable, fetched by the "id" argument and handed to
 * PaymentDataCallback. The pay button checks the amount, then opens a dialog to choose a payment
 * method, and PaymentDialogListener handles the choice. The fragment listens on the event bus and
 * refetches on the refresh code, so the same screen can be reloaded after a payment.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telroto.driverhelper.bean.CODE;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseTitleFragment;
import com.telroto.driverhelper.bean.EventCenter;
import com.telroto.driverhelper.view.CommonDialog;
import com.telroto.driverhelper.view.EmptyLayout;

import java.math.BigDecimal;

public class PaymentFragment extends BaseTitleFragment {

    @BindView(R.id.tv1)
    TextView valueText1;

    @BindView(R.id.tv2)
    TextView valueText2;

    @BindView(R.id.tv3)
    TextView valueText3;

    @BindView(R.id.tv4)
    TextView valueText4;

    @BindView(R.id.tv5)
    TextView valueText5;

    @BindView(R.id.tv6)
    TextView valueText6;

    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvOver)
    TextView tvOver;

    @BindView(R.id.tvWithHold)
    TextView tvWithHold;

    @BindView(R.id.lButton)
    View lButton;

    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * Neither field is assigned in this class; amount stays null until set elsewhere, and the pay
     * button treats null as invalid.
     */
    BigDecimal amount;
    String orderNo;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_payment;
    }

    @Override
    protected String getTitle() {
        return "交款详情";
    }

    private void loadPaymentInfo(){
        // The request runs asynchronously; the callback keeps this fragment so it can update the
        // bound views when the response arrives.
        DriverApi.getReceivable(arguments.getInt("id")).enqueue(new PaymentDataCallback(PaymentFragment.this));
    }

    @OnClick(R.id.btnPay)
    public void onViewClicked() {
        // Only null or an exact zero is rejected, so a negative amount passes; for example new
        // BigDecimal("0.00").doubleValue() is 0.0 and shows the toast.
        if(amount==null || amount.doubleValue()==0.0){
            AppContext.showToast("应缴金额异常");
            return;
        }
        // The dialog's options come from the choose_pay string array, so their order is the order
        // PaymentDialogListener must expect.
        CommonDialog.create(getActivity(), "请选择支付方式", getResources().getStringArray(R.array.choose_pay), new PaymentDialogListener(PaymentFragment.this))
                .show();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Loading happens after super.initViews, so the request starts only once the base setup
        // has run.
        loadPaymentInfo();
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter){
        super.onEventReceived(eventCenter);
        // Only Remind1_REFRESH triggers a reload. Other codes are passed to the superclass only.
        if(eventCenter.getEventCode()== CODE.Remind1_REFRESH){
            loadPaymentInfo();
        }
    }

    @Override
    protected boolean isEventBusEnabled(){
        return true;
    }
}
