/*
 * Collects bank card and holder details and binds the card in two requests. The get-code button
 * checks the fields, builds params, starts a 60-second lock and posts quickpay/readybind; the
 * submit button re-checks, needs a sent code, a typed code and the agreement box, then adds
 * sms_code to that same params map and posts quickpay/actionbind. Picking the card type opens
 * SelectInfoFragment, and onActivityResult stores the choice and shows the expiry and
 * security-code row only for type 102.
 */
package com.telroto.driverhelper.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseTitleFragment;
import com.telroto.driverhelper.fragment.submit.SelectInfoFragment;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.MapUtils;

import java.util.HashMap;

public class CardAddFragment extends BaseTitleFragment {

    @BindView(R.id.lCardType)
    LinearLayout lCardType;
    @BindView(R.id.etCardType)
    EditText etCardType;
    @BindView(R.id.etBankNum)
    EditText etBankNum;
    @BindView(R.id.etCardNum)
    EditText etCardNum;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etTime)
    EditText etTime;
    @BindView(R.id.etSafeCode)
    EditText etSafeCode;
    @BindView(R.id.lCredit)
    LinearLayout lCredit;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnGetCode)
    TextView btnGetCode;

    @BindView(R.id.agree_checkbox)
    CheckBox agreeCheckBox;

    /**
     * Created on the first code request and reused afterwards; onDestroy cancels it so no tick
     * runs once the fragment is gone.
     */
    CountDownTimer codeTimer;
    /**
     * Card type id as text from the selection result, e.g. id 102 becomes "102"; null until a type
     * is chosen.
     */
    private String cardType;
    /**
     * True only when the chosen type is 102; it makes expiry and security code required and adds
     * them to params.
     */
    private boolean isCredit = false;
    /**
     * Becomes false when a code is requested; true again when the countdown ends, or at once when
     * the request fails or is refused (CardAddCallback).
     */
    boolean canSendCode = true;
    /**
     * Set once a code request passes validation and never reset, even if that request later fails;
     * submit is refused while it is false.
     */
    private boolean codeSent = false;
    /**
     * Built by the last code request and reused by submit, so submit sends the values read when
     * the code was requested, not the current field text.
     */
    HashMap<String, Object> params;

    @Override
    protected void initViews(View fragmentRootView) {
        super.initViews(fragmentRootView);
    }

    @Override
    protected String getTitle() {
        return "添加银行卡";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_card_add;
    }

    /**
     * Handles the four click ids wired in CardAddFragment_ViewBinding; each validation failure
     * shows a toast and returns before any field of this fragment changes.
     */
    @OnClick({R.id.etCardType, R.id.lCardType, R.id.btnGetCode, R.id.button})
    public void onViewClicked(View view) {
        Bundle args = new Bundle();
        switch (view.getId()) {
            case R.id.btnGetCode: {
                // Checked first, so during the 60-second lock nothing is validated or sent.
                if (!canSendCode) {
                    AppContext.showToast("请等待一分钟！");
                    return;
                }
                if (CommonUtils.isBlank(etCardType.getText().toString())) {
                    AppContext.showToast("请选择银行卡类型");
                    return;
                }

                String bankNumber = etBankNum.getText().toString();
                if (CommonUtils.isBlank(bankNumber)) {
                    AppContext.showToast("请输入银行卡卡号");
                    return;
                }

                String idCardNum = etCardNum.getText().toString();
                if (CommonUtils.isBlank(idCardNum)) {
                    AppContext.showToast("请输入身份证号");
                    return;
                }

                String username = etName.getText().toString();
                if (CommonUtils.isBlank(username)) {
                    AppContext.showToast("请输入持卡人姓名");
                    return;
                }

                String number = etMobile.getText().toString();
                if (CommonUtils.isBlank(number)) {
                    AppContext.showToast("请输入预留手机号");
                    return;
                }

                String expire = etTime.getText().toString();
                String safeCode = etSafeCode.getText().toString();

                // Expiry and security code are read for every card but only checked and sent for
                // credit type 102.
                if (isCredit) {
                    if (CommonUtils.isBlank(expire)) {
                        AppContext.showToast("请输入银行卡有限期");
                        return;
                    }
                    if (CommonUtils.isBlank(safeCode)) {
                        AppContext.showToast("请输入银行卡安全码");
                        return;
                    }
                }

                codeSent = true;

                params = new HashMap<String, Object>();
                MapUtils.put(params, "acc_no", bankNumber);
                MapUtils.put(params, "id_card", idCardNum);
                MapUtils.put(params, "id_holder", username);
                MapUtils.put(params, "mobile", number);
                // cardType is the string id stored by onActivityResult; user_type is always 1
                // here.
                MapUtils.put(params, "card_type", cardType);
                MapUtils.put(params, "user_id", AppContext.userId);
                MapUtils.put(params, "user_type", 1);

                if (isCredit) {
                    MapUtils.put(params, "valid_date", expire);
                    MapUtils.put(params, "valid_no", safeCode);
                }
                // The lock and timer start before the request is sent, so a slow response cannot
                // let a second tap through.
                canSendCode = false;
                if (codeTimer == null) {
                    // 60000 ms in total with a 1000 ms interval gives 60 ticks; calling start on
                    // the reused timer begins a full minute again.
                    codeTimer = new CardAddCountDownTimer(this, 60000L, 1000L);
                }
                codeTimer.start();

                DriverApi.postJsonParams("quickpay/readybind", params).enqueue(new CardAddCallback(this));
                break;
            }
            // Submit repeats the blank checks on the current fields, then requires a prior code
            // request, a typed code and the agreement box, in that order.
            case R.id.button: {
                if (CommonUtils.isBlank(etCardType.getText().toString())) {
                    AppContext.showToast("请选择银行卡类型");
                    return;
                }

                if (CommonUtils.isBlank(etBankNum.getText().toString())) {
                    AppContext.showToast("请输入银行卡卡号");
                    return;
                }

                if (CommonUtils.isBlank(etCardNum.getText().toString())) {
                    AppContext.showToast("请输入身份证号");
                    return;
                }

                if (CommonUtils.isBlank(etName.getText().toString())) {
                    AppContext.showToast("请输入持卡人姓名");
                    return;
                }

                if (CommonUtils.isBlank(etMobile.getText().toString())) {
                    AppContext.showToast("请输入预留手机号");
                    return;
                }

                if (isCredit) {
                    if (CommonUtils.isBlank(etTime.getText().toString())) {
                        AppContext.showToast("请输入银行卡有限期");
                        return;
                    }
                    if (CommonUtils.isBlank(etSafeCode.getText().toString())) {
                        AppContext.showToast("请输入银行卡安全码");
                        return;
                    }
                }

                if (!codeSent) {
                    AppContext.showToast("请先获取验证码");
                    return;
                }

                String m_code = etCode.getText().toString();
                if (CommonUtils.isBlank(m_code)) {
                    AppContext.showToast("请输入验证码");
                    return;
                }

                if (!agreeCheckBox.isChecked()) {
                    AppContext.showToast("请先同意用户协议");
                    return;
                }

                // params is non-null here: codeSent and params are set together in the code
                // branch, and codeSent was checked above.
                MapUtils.put(params, "sms_code", m_code);

                DriverApi.postJsonParams("quickpay/actionbind", params).enqueue(new CardSubmitCallback(this));
                break;
            }
            case R.id.etCardType:
            case R.id.lCardType:
                // Request code 1 is the one onActivityResult matches; the type 3 argument is
                // passed to SelectInfoFragment as is.
                args.putInt("type", 3);
                switchFragmentForResult(getFragment(), new SelectInfoFragment(), args, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no Intent, the previous card type and form layout are kept.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // A missing id extra yields 0, which gives type "0" and is treated as non-credit.
            cardType = String.valueOf(data.getIntExtra("id", 0));
            String cardTypeName = data.getStringExtra("info");
            etCardType.setText(cardTypeName);
            // card type 102 needs expiry date and security code
            if (cardType.equals("102")) {
                lCredit.setVisibility(View.VISIBLE);
                isCredit = true;
            } else {
                lCredit.setVisibility(View.GONE);
                isCredit = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled before super so the countdown cannot call back into a destroyed fragment.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

}
