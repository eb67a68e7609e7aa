/*
 * Runs an SMS-code dialog for two server flows: quick payment (payType 1) and card binding
 * (payType 2). startQuickPay or startBind sets payType and sends the first request. Once the user
 * enters the code, by the button or the keyboard's done action, verifyCode adds it to params. It
 * then posts to the confirm endpoint that matches payType.
 */
package com.telroto.driverhelper.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.util.DictUtils;
import com.telroto.driverhelper.util.MapUtils;

import java.util.HashMap;
import java.util.Map;

public class VerifyCodeDialog {
	Dialog dialog;
	EditText codeInput;
	/**
	 * 1 selects the payment confirm endpoint and 2 the bind confirm endpoint; any other value,
	 * including 0 before a start call, sends nothing.
	 */
	private int payType;
	/**
	 * Request map shared by the first step and the confirm step; verifyCode refuses to send while
	 * it is null.
	 */
	HashMap<String,Object> params;

	public VerifyCodeDialog(final Activity context) {
		dialog = new Dialog(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		LinearLayout main = (LinearLayout) inflater.inflate(
				R.layout.dialog_code, null);
		codeInput = main.findViewById(R.id.etInput);
		// The keyboard's done action submits just like the button; returning true consumes that
		// action.
		codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					verifyCode(context, codeInput.getText().toString());
					return true;
				}
				return false;
			}
		});

		TextView tvSubmit = main.findViewById(R.id.win_sure);
		tvSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 提交验证码
				verifyCode(context, codeInput.getText().toString());
			}
		});
		TextView tvCancel = main.findViewById(R.id.win_cancle);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog();
			}
		});
		dialog.getWindow().setGravity(Gravity.CENTER);
		ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		dialog.setContentView(main, params);
		dialog.setFeatureDrawableAlpha(0, 0);
	}

	void verifyCode(final Activity context, String code) {
		// getText().toString() never yields null, so only an empty entry is caught here.
		if(code.equals("")){
			AppContext.showToast("请输入验证码");
			return;
		}
		// Without params there is nothing to confirm, so the dialog closes and the user is asked
		// to retry.
		if(params == null){
			AppContext.showToast("请重新尝试");
			dismissDialog();
			return;
		}
		MapUtils.put(params, "sms_code", code);
		if (payType == 1) {
			DriverApi.postJsonParams("quickpay/actionpay", params).enqueue(new PaymentCallback(this));
		}
		if (payType == 2) {
			DriverApi.postJsonParams("authentication/confirmbind", params).enqueue(new DeductionCallback(this));
		}
	}

	public void startQuickPay(String money, String orderId) {
		payType = 1;
		// Builds its own local map, which is separate from the params field.
		Map<String, Object> params = DictUtils.buildPaymentParamsWithKey(money + "", 1, orderId);
		DriverApi.postJsonParams("quickpay/readypay", params).enqueue(new PaymentRequestCallback(this, money));
	}

	public void startBind(String accNo) {
		payType = 2;
		String payCode = AppContext.getPreference("pay_code");
		String idCard = AppContext.getPreference("id_card");
		String idHolder = AppContext.getPreference("id_holder");
		String idMobile = AppContext.getPreference("id_mobile");
		// A fresh map each time, so a second bind does not carry the first one's sms_code.
		params = new HashMap<>();
		MapUtils.put(params, "pay_code", payCode);
		MapUtils.put(params, "acc_no", accNo);
		MapUtils.put(params, "id_card", idCard);
		MapUtils.put(params, "id_holder", idHolder);
		MapUtils.put(params, "mobile", idMobile);
		MapUtils.put(params, "user_id", AppContext.userId);
		MapUtils.put(params, "user_type", 1);
		DriverApi.postJsonParams("authentication/readybind", params).enqueue(new BindRequestCallback(this));
	}

	/**
	 * 关闭对话框
	 */
	public void dismissDialog() {
		dialog.dismiss();
	}

}
