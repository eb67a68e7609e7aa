/*
 * Checks the register or reset form in a fixed order: mobile, then password, then code. The first
 * failing check shows a toast and focuses its field, so one click reports only one error. Once
 * every check passes, it sends a register or reset-password request with the password's MD5 hash,
 * and the reply goes to RegSuccessCallback or ResetPasswordCallback.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.util.CommonUtils;

class RegSubmitListener implements View.OnClickListener {

    final RegFragment fragment;

    RegSubmitListener(RegFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String mobile = this.fragment.etMobile.getText().toString();
        String code = this.fragment.etCode.getText().toString();
        if (CommonUtils.isBlank(mobile)) {
            AppContext.showToast("手机号不能为空!");
            this.fragment.etMobile.requestFocus();
        } else if (!CommonUtils.isMobileNumber(mobile)) {
            AppContext.showToast("请输入正确的手机号");
            this.fragment.etMobile.requestFocus();
        } else if (!this.fragment.isCodeEnabled) {
            AppContext.showToast("该手机号不存在!");
            this.fragment.etMobile.requestFocus();
        } else {
            String password = this.fragment.pwdInput.getText().toString();
            if (CommonUtils.isBlank(password)) {
                AppContext.showToast("请输入密码~");
                this.fragment.pwdInput.requestFocus();
            } else if (password.length() < 6) {
                AppContext.showToast("密码不能小于6位~");
                this.fragment.pwdInput.requestFocus();
            } else if (this.fragment.codeSent == 0) {
                AppContext.showToast("没有获取验证码");
                this.fragment.etCode.requestFocus();
            } else if (CommonUtils.isBlank(code)) {
                AppContext.showToast("验证码不能为空!");
                this.fragment.etCode.requestFocus();
            } else {
                // Any type other than TYPE_REGISTER is handled as a password reset, and only the
                // reset callback also receives the plain password.
                if (this.fragment.type == RegFragment.TYPE_REGISTER) {
                    DriverApi.register(mobile, CommonUtils.md5(password), code)
                            .enqueue(new RegSuccessCallback(this, mobile));
                } else {
                    DriverApi.resetPassword(mobile, CommonUtils.md5(password), code)
                            .enqueue(new ResetPasswordCallback(this, mobile, password));
                }

            }
        }
    }
}
