/*
 * Registration or password-reset screen, chosen by the "type" argument. Sending a code disables
 * further sends, starts a 60-second countdown and requests the code from the endpoint for the
 * chosen mode, and SendCodeCallback handles the reply. The code-send and submit listeners are
 * attached in initViews, while the login link goes back to the previous screen. The timer is
 * cancelled in onDestroy so it stops ticking after the fragment is destroyed.
 */
package com.telroto.driverhelper.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseTitleFragment;

public class RegFragment extends BaseTitleFragment {

    /**
     * Values of type; anything other than TYPE_RESET is shown and requested as registration.
     */
    public static final int TYPE_RESET=0;
    public static final int TYPE_REGISTER=1;

    @BindView(R.id.etMobile)
    EditText etMobile;

    @BindView(R.id.etCode)
    EditText etCode;

    @BindView(R.id.tvCode)
    TextView tvCode;

    @BindView(R.id.tvLogin)
    TextView tvLogin;

    @BindView(R.id.etPwd)
    EditText pwdInput;

    @BindView(R.id.btnReg)
    Button btnReg;

    /**
     * Cleared when a code is sent; nothing in this class sets it back to true.
     */
    boolean canSendCode= true;
    String lastMobile="";

    boolean isCodeEnabled = true;
    int codeSent=0;
    private boolean isTimerRunning = false;

    /**
     * Created on the first send and reused afterwards; null until then.
     */
    CountDownTimer countDownTimer;

    int type; //0代表重置密码,1代表注册

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_reg;
    }

    @Override
    protected String getTitle() {
        // Always the register title; initViews replaces the centre text in reset mode.
        return "注册";
    }

    @Override
    public void onDestroy() {
        // Null if no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tvLogin)
    public void onViewClicked() {
        hostActivity.onBackPressed();
    }




    void sendVerifyCode(final String mobile) {
        canSendCode=false;
        if(countDownTimer==null){
            // 60*1000 ms total at 1000 ms steps gives 60 ticks; later sends reuse this timer.
            countDownTimer = new RegCountDownTimer(RegFragment.this, 60*1000, 1000);
        }
        // The countdown starts before the request is sent; SendCodeCallback stops it if the
        // request fails or is refused.
        countDownTimer.start();
        etCode.requestFocus();
        // For type 1 and mobile m this requests "verify/getRegisterCode?mobile=" followed by m;
        // any other type uses the reset endpoint.
        DriverApi.getRequest((type==TYPE_REGISTER?"verify/getRegisterCode?mobile=":"verify/getResetCode?mobile=")+mobile)
                .enqueue(new SendCodeCallback(RegFragment.this));
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // A missing "type" argument falls back to TYPE_REGISTER.
        type=arguments.getInt("type", TYPE_REGISTER);
        if(type==TYPE_RESET){
            setCenterText("重置密码");
        }
        etMobile.requestFocus();
        btnReg.setText(type!=TYPE_RESET?"注册":"重置密码");

        // These two listeners are attached here, not by the view binding, and each holds this
        // fragment.
        tvCode.setOnClickListener(new RegSendCodeClickListener(RegFragment.this));
        btnReg.setOnClickListener(new RegSubmitListener(RegFragment.this));

    }
}
