/*
 * Butter Knife binding for CardAddFragment: the constructor fills the fragment's view fields and
 * attaches a separate listener class to each of the four clickable views (type row, type field,
 * code button, submit button). unbind nulls the fields, then uses the views kept here to detach
 * those listeners.
 */
package com.telroto.driverhelper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;

public class CardAddFragment_ViewBinding implements Unbinder {
  private CardAddFragment target;

  /**
   * Held only for unbind, since the submit button has no field in the fragment and the other
   * fields are already cleared by then.
   */
  private View lCardTypeView;

  private View etCardTypeView;

  private View btnGetCodeView;

  private View submitView;

  @UiThread
  public CardAddFragment_ViewBinding(final CardAddFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the listener;
    // the message names both uses for the error.
    view = Utils.findRequiredView(source, R.id.lCardType, "field 'lCardType' and method 'onViewClicked'");
    target.lCardType = Utils.castView(view, R.id.lCardType, "field 'lCardType'", LinearLayout.class);
    lCardTypeView = view;
    view.setOnClickListener(new CardAddTypeRowClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.etCardType, "field 'etCardType' and method 'onViewClicked'");
    target.etCardType = Utils.castView(view, R.id.etCardType, "field 'etCardType'", EditText.class);
    etCardTypeView = view;
    view.setOnClickListener(new CardAddTypeFieldClickListener(this, target));
    // Views without click handling are looked up and cast in one step.
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.etBankNum, "field 'etBankNum'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.etCardNum, "field 'etCardNum'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.etTime, "field 'etTime'", EditText.class);
    target.etSafeCode = Utils.findRequiredViewAsType(source, R.id.etSafeCode, "field 'etSafeCode'", EditText.class);
    target.lCredit = Utils.findRequiredViewAsType(source, R.id.lCredit, "field 'lCredit'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    view.setOnClickListener(new CardAddGetCodeClickListener(this, target));
    target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.agree_checkbox, "field 'agreeCheckBox'", CheckBox.class);
    // The submit button is found only to attach its listener; no fragment field stores it.
    view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new CardAddSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAddFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lCardType = null;
    target.etCardType = null;
    target.etBankNum = null;
    target.etCardNum = null;
    target.etName = null;
    target.etMobile = null;
    target.etTime = null;
    target.etSafeCode = null;
    target.lCredit = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.agreeCheckBox = null;

    // Listeners are cleared through the views saved in this binding, because the fragment's own
    // fields are already null at this point.
    lCardTypeView.setOnClickListener(null);
    lCardTypeView = null;
    etCardTypeView.setOnClickListener(null);
    etCardTypeView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
