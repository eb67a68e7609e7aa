/*
 * Recharge and withdrawal screen, chosen by the type argument. A recharge takes two taps:
 * btnGetCode builds payment params from the amount, starts a 60-second countdown and posts to
 * quickpay/readypay; btnRecharge then adds the SMS code to those same params and posts to
 * quickpay/actionpay. With type 2, btnRecharge sends only the amount through DriverApi.replacePay.
 */
package com.telroto.driverhelper.fragment.submit;

import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseTitleFragment;
import com.telroto.driverhelper.input.DecimalInputFilter;
import com.telroto.driverhelper.fragment.CardFragment;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.DictUtils;
import com.telroto.driverhelper.util.MapUtils;

import java.util.HashMap;

public class RechargeFragment extends BaseTitleFragment {
    @BindView(R.id.lCode)
    LinearLayout lCode;
    @BindView(R.id.tvCardNum)
    TextView tvCardNum;
    @BindView(R.id.tvBank)
    TextView tvBank;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.btnGetCode)
    TextView btnGetCode;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnRecharge)
    Button btnRecharge;
    CountDownTimer countDownTimer;
    /**
     * When false, btnGetCode is blocked; this class only ever sets it to false, once on each code
     * request.
     */
    boolean canRequestCode = true;
    /**
     * Built when the code is requested and reused on submit, so an amount of 100 requested and
     * then edited to 200 still submits 100.
     */
    HashMap<String, Object> params;

    @OnClick({R.id.btnGetCode, R.id.btnRecharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode://获取验证码
                if (!canRequestCode) {
                    AppContext.showToast("请等待一分钟！");
                    return;
                }
                String money = etMoney.getText().toString();
                if (CommonUtils.isBlank(money)) {
                    AppContext.showToast("请输入金额");
                    return;
                }
                codeSent = true;
                params = DictUtils.buildPaymentParams(money, 0);
                canRequestCode = false;
                // The timer is built once with 60000 ms total and 1000 ms ticks, and later
                // requests restart the same instance.
                if (countDownTimer == null) {
                    countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
                }
                countDownTimer.start();
                DriverApi.postJsonParams("quickpay/readypay", params)
                        .enqueue(new SendCodeCallback(this, money));
                break;
            case R.id.btnRecharge:
                if (type == 2) {
                    String money2 = etMoney.getText().toString();
                    if (CommonUtils.isBlank(money2)) {
                        AppContext.showToast("请输入金额");
                        return;
                    }
                    showProgressDialog("操作中...");
                    DriverApi.replacePay(money2)
                            .enqueue(new WithdrawCallback(this));
                } else {
                    if (!codeSent) {
                        AppContext.showToast("请先获取验证码");
                        return;
                    }
                    String code = etCode.getText().toString();
                    if (CommonUtils.isBlank(code)) {
                        AppContext.showToast("请输入验证码");
                        return;
                    }
                    // Puts the code into the map from the latest code request, so the amount and
                    // the other fields come from that request.
                    MapUtils.put(params, "sms_code", code);

                    DriverApi.postJsonParams("quickpay/actionpay", params)
                            .enqueue(new RechargeCallback(this));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling before the fragment is destroyed stops the countdown's ticks from reaching
        // this fragment afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private boolean codeSent = false;

    private int type;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // arguments must be non-null; any type other than 2, including a missing one that defaults
        // to 1, gives the recharge layout.
        type = arguments.getInt("type", 1);
        if (type == 2) {
            // Runs after super.initViews has set up the base view, so the withdrawal text is
            // applied on top of it.
            setCenterText("账户提现");
            lCode.setVisibility(View.GONE);
            btnRecharge.setText("提现");
            tvInfo.setText("提现金额");
        }

        // Without a stored card number the user is sent to CardFragment, but the rest of this
        // method still fills the card views.
        if (CommonUtils.isBlank(AppContext.bankCardNo)) {
            AppContext.showToast("请先绑定银行卡!");
            showFragment(new CardFragment());
        }

        tvBank.setText(arguments.getString("bankName"));
        tvCardNum.setText(arguments.getString("bankCardNo"));
        // setFilters replaces any filters from the layout with this two-decimal filter.
        etMoney.setFilters(new InputFilter[]{new DecimalInputFilter().setDecimalDigits(2)});

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected String getTitle() {
        return "账户充值";
    }
}
