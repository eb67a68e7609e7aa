/*
 * Runs the login screen, which has two modes: password login with a company chosen in the spinner,
 * and SMS-code login. Every bound click goes to onViewClicked, which acts on the view id;
 * isSmsLogin picks which branch the login button takes and how the password field looks. Requests
 * go out through DriverApi, and each one is handed to a callback object that receives this
 * fragment. companyBean and companyNames are shared state that refreshCompanyNames keeps in step
 * with the spinner. initViews skips all form setup and opens MainActivity when a user id is
 * already stored.
 */
package com.telroto.driverhelper.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.activity.MainActivity;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseFragment;
import com.telroto.driverhelper.bean.CompanyBean;
import com.telroto.driverhelper.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.qiujuer.genius.ui.widget.Button;
import net.qiujuer.genius.ui.widget.TextView;

/**
 * 登录注册发送验证码页面
 */
public class LoginFragment extends BaseFragment {
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnGetCode)
    Button btnGetCode;
    @BindView(R.id.tvReg)
    TextView tvReg;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.sp_menber)
    Spinner spinner;

    /**
     * The spinner's rows: position i of companyNames is built from companyBean.getData().get(i),
     * and password login uses the same position to pick the company.
     */
    private ArrayAdapter<String> companyAdapter;
    private List<String> companyNames;

    /**
     * false means password mode, which is the default; only the tvMessage toggle flips it.
     */
    boolean isSmsLogin = false;
    CountDownTimer countDownTimer;
    /**
     * Cleared when a code request is sent; while it is false, btnGetCode taps only show the wait
     * toast.
     */
    boolean canSendCode = true;
    Handler handler;
    /**
     * The company list for the current mobile number; it is null until assigned, and
     * refreshCompanyNames and password login both read it.
     */
    CompanyBean companyBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    /**
     * Seeds the list with the "无" placeholder so the spinner has a row before any companies
     * arrive. The ArrayAdapter keeps this same List, so later in-place edits show after
     * notifyDataSetChanged.
     */
    private void initSpinner() {
        //下拉框中的公司名称
        if (companyNames == null)
            companyNames = new ArrayList<>();
        companyNames.clear();
        companyNames.add("无");
        companyAdapter = new ArrayAdapter<>(Objects.requireNonNull(getContext()), R.layout.item_spinner_menber, companyNames);
        companyAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spinner.setAdapter(companyAdapter);
    }

    // 用当前公司数据刷新下拉框
    final void refreshCompanyNames() {
        // Rebuilds the list in place instead of replacing it, because companyAdapter holds this
        // instance. For example, two companies give rows 0 and 1, and zero companies give the
        // single "无" row. companyBean must be non-null.
        companyNames.clear();
        for (int i = 0; i < companyBean.getData().size(); i++) {
            companyNames.add(companyBean.getData().get(i).getCompanyName());
        }
        if (companyBean.getData().size() == 0) {
            companyNames.add("无");
        }
        companyAdapter.notifyDataSetChanged();
    }

    /**
     * Finishes the host activity after starting MainActivity, so Back does not return to login.
     */
    final void openMainActivity() {
        startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown from ticking after destroy; the timer is null if no code was ever
        // requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * One handler for every clickable view that the binding wires up.
     */
    @OnClick({R.id.btnGetCode, R.id.btnLogin, R.id.tvReg, R.id.tvMessage, R.id.tvForget})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btnGetCode: // 发送验证码
                if (canSendCode) {
                    String mobile = etMobile.getText().toString();
                    if (!CommonUtils.isMobileNumber(mobile)) {
                        AppContext.showToast("请输入正确的手机号");
                        return;
                    }
                    if (CommonUtils.isBlank(mobile)) {
                        AppContext.showToast("手机号不能为空");
                        return;
                    }
                    // Cleared before the request is sent, so a tap made while the call is still
                    // running gets the wait toast.
                    canSendCode = false;
                    //倒计时
                    if (countDownTimer == null) {
                        // The timer is created once (60000 ms in total, ticking every 1000 ms) and
                        // restarted on later requests.
                        countDownTimer = new LoginCountDownTimer(this, 60000, 1000);
                    }
                    countDownTimer.start();
                    etPwd.requestFocus();
                    // The number is concatenated into the query string as typed; GetCodeCallback
                    // receives the reply.
                    DriverApi.getRequest("verify/getLoginCode?mobile=" + mobile)
                            .enqueue(new GetCodeCallback(this));
                } else {
                    AppContext.showToast("请等待一分钟！");
                }
                break;

            case R.id.btnLogin: // 登录
                String mobile = etMobile.getText().toString();
                String password = etPwd.getText().toString();
                if (CommonUtils.isBlank(mobile)) {
                    AppContext.showToast("手机号不能为空");
                    return;
                }
                if (!CommonUtils.isMobileNumber(mobile)) {
                    AppContext.showToast("请输入正确的手机号");
                    return;
                }
                String _pwd;
                // In SMS mode the password field holds the verification code, which is sent
                // unhashed, and the spinner is ignored.
                if (isSmsLogin) { // 短信登录
                    if (CommonUtils.isBlank(password)) {
                        AppContext.showToast("验证码不能为空");
                        return;
                    }
                    DriverApi.quickLogin(mobile, password)
                            .enqueue(new SaveUserCallback(this, mobile));
                } else { // 密码登录
                    if (CommonUtils.isBlank(password)) {
                        AppContext.showToast("密码不能为空");
                        return;
                    }
                    // A "无" or empty selection means no company is available at that position, so
                    // the login stops before companyBean's data is indexed.
                    String companyName = companyNames.get(spinner.getSelectedItemPosition());
                    if ("无".equals(companyName) || "".equals(companyName)) {
                        AppContext.showToast("请选择公司");
                        return;
                    }
                    // Only the MD5 digest is sent, and the callback gets that digest together with
                    // the selected company.
                    _pwd = CommonUtils.md5(password);
                    CompanyBean.DataBean company = companyBean.getData().get(spinner.getSelectedItemPosition());
                    DriverApi.login(mobile, _pwd, company.getCompanyId())
                            .enqueue(new LoginWithCompanyCallback(this, mobile, _pwd, company));
                }
                break;

            case R.id.tvReg: // 注册
                switchFragment(this, new RegFragment());
                break;

            case R.id.tvMessage: // 快捷
                // The branch reads the old mode because the flag flips afterwards. Going to
                // password mode hides the code button and masks the input; going to SMS mode shows
                // the button and uses plain text.
                if (isSmsLogin) {
                    etPwd.setHint("请输入密码");
                    tvMessage.setText("短信快捷登陆");
                    btnGetCode.setVisibility(View.GONE);
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    etPwd.setHint("请输入验证码");
                    tvMessage.setText("账号登陆");
                    btnGetCode.setVisibility(View.VISIBLE);
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                isSmsLogin = !isSmsLogin;
                break;
            case R.id.tvForget: // 忘记密码
                // Unlike the tvReg branch, which passes no arguments, RegFragment is opened here
                // with type TYPE_RESET.
                bundle = new Bundle();
                bundle.putInt("type", RegFragment.TYPE_RESET);
                switchFragmentWithArgs(this, new RegFragment(), bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Created at field initialization, so it exists before initViews runs.
     */
    Runnable refreshTask = new LoginMobileRunnable(this);

    /**
     * The company lookup runs asynchronously through CompanyCallback; the spinner keeps its
     * current rows until then.
     */
    void fetchCompaniesByMobile(String mobile) {
        DriverApi.getCompany(mobile).enqueue(new CompanyCallback(this));
    }

    @Override
    protected void initViews(View root) {
        // On API 21 and above, the status bar turns transparent and the layout extends beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        super.initViews(root);

        // A positive userId counts as already logged in, so none of the form setup below runs.
        if (AppContext.userId > 0) {
            openMainActivity();
        } else {
            initSpinner();
            // A number passed in the arguments wins. The "" default falls back to the stored
            // "mobile" preference; for example, arguments without "mobile" give "", so the
            // preference is used.
            String _mobile = arguments.getString("mobile", "");
            if (_mobile.equals("")) {
                _mobile = AppContext.getPreference("mobile");
            }
            // A known number fills the field, moves focus to the password field and fetches its
            // companies at once.
            if (!CommonUtils.isBlank(_mobile)) {
                etMobile.setText(_mobile);
                etPwd.requestFocus();
                fetchCompaniesByMobile(_mobile);
            }

            // The watcher is added after setText, so filling in the number above does not trigger
            // it.
            etMobile.addTextChangedListener(new DebounceTextWatcher(this));
        }
    }
}
