/*
 * Connects RechargeFragment's fields to views in its layout and attaches separate click listeners
 * to btnGetCode and btnRecharge. Each view is looked up once, and the two buttons are also kept
 * here so unbind can detach their listeners. unbind clears the fragment's fields and can run only
 * once.
 */
package com.telroto.driverhelper.fragment.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  private View getCodeView;

  private View rechargeView;

  @UiThread
  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    target.lCode = Utils.findRequiredViewAsType(source, R.id.lCode, "field 'lCode'", LinearLayout.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tvCardNum, "field 'tvCardNum'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tvBank, "field 'tvBank'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    // The button is found as a plain View first and then cast to TextView for the field; the
    // uncast view gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new RechargeGetCodeClickListener(this,target));
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // If the layout's view is not a Button, castView throws instead of leaving a mismatched field.
    view = Utils.findRequiredView(source, R.id.btnRecharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btnRecharge, "field 'btnRecharge'", Button.class);
    rechargeView = view;
    view.setOnClickListener(new RechargeSubmitClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lCode = null;
    target.tvCardNum = null;
    target.tvBank = null;
    target.tvInfo = null;
    target.btnGetCode = null;
    target.etMoney = null;
    target.etCode = null;
    target.btnRecharge = null;

    // The listeners hold the fragment, so clearing them removes the views' references to it.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
