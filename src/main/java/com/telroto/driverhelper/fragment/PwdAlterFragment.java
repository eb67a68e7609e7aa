/*
 * Change-password form. Submit runs the checks in order and stops at the first failure, showing a
 * toast and focusing the offending field. Only when all pass does it post the mobile and both
 * hashed passwords as JSON to "driver/updatePassWord", and PwdAlterCallback handles the response.
 * The mobile comes from the fragment arguments read in initViews.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseTitleFragment;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.MapUtils;

import java.util.HashMap;
import java.util.Map;

public class PwdAlterFragment extends BaseTitleFragment {

    @BindView(R.id.etOld)
    EditText etOld;

    @BindView(R.id.etPwd)
    EditText newPwdInput;

    @BindView(R.id.etRepeat)
    EditText etRepeat;

    /**
     * Read from the "mobile" argument in initViews and sent unchanged with the request.
     */
    String mobile;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_pwd_alter;
    }

    @Override
    protected String getTitle() {
        return "修改密码";
    }



    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Must run before any submit, since onViewClicked sends this value.
        mobile=arguments.getString("mobile");
    }


    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        String old = etOld.getText().toString();
        String pwd = newPwdInput.getText().toString();
        String repeat = etRepeat.getText().toString();

        // The order of checks decides which message appears: old "abc", new "12345" and an empty
        // repeat stop at the length check, not the repeat check.
        if (CommonUtils.isBlank(old)) {
            AppContext.showToast("请输入旧密码~");
            etOld.requestFocus();
        } else if (CommonUtils.isBlank(pwd)) {
            AppContext.showToast("请输入新密码~");
            newPwdInput.requestFocus();
        } else if (pwd.length() < 6) {
            AppContext.showToast("密码不能小于6位~");
            newPwdInput.requestFocus();
        } else if (CommonUtils.isBlank(repeat)) {
            AppContext.showToast("请再次输入密码~");
            etRepeat.requestFocus();
        } else if (!pwd.equals(repeat)) {
            AppContext.showToast("新密码不一致~");
            etRepeat.requestFocus();
        } else {
            Map<String, Object> params = new HashMap<>();
            MapUtils.put(params, "mobile", mobile);
            // Both the old and new passwords go through the same CommonUtils.md5 before they
            // are put in params.
            MapUtils.put(params, "orgPassWord", CommonUtils.md5(old));
            MapUtils.put(params, "passWord", CommonUtils.md5(pwd));
            PwdAlterCallback callback=new PwdAlterCallback(PwdAlterFragment.this);
            // Asynchronous; nothing here clears the fields or blocks a second submit while the
            // request is in flight.
            DriverApi.postJsonParams("driver/updatePassWord", params).enqueue(callback);
        }

    }
}
