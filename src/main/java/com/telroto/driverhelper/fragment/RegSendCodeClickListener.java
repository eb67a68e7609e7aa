/*
 * Runs checks before sending a registration code. It refuses while canSendCode is false, then
 * reads the mobile number into fragment.lastMobile. A blank or malformed number is rejected with a
 * toast. Only a number that passes all checks reaches sendVerifyCode.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.util.CommonUtils;

class RegSendCodeClickListener implements View.OnClickListener {
  final RegFragment fragment;

  RegSendCodeClickListener(RegFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (!fragment.canSendCode) {
      AppContext.showToast("请等待一分钟！");
      return;
    }
    // lastMobile is stored before validation, so even a rejected entry replaces the previous
    // value.
    fragment.lastMobile = fragment.etMobile.getText().toString();
    if (CommonUtils.isBlank(fragment.lastMobile)) {
      AppContext.showToast(fragment.getString(R.string.input_phone));
      return;
    }
    if (!CommonUtils.isMobileNumber(fragment.lastMobile)) {
      AppContext.showToast(fragment.getString(R.string.mobile_correct));
      return;
    }
    fragment.sendVerifyCode(fragment.lastMobile);
  }
}
