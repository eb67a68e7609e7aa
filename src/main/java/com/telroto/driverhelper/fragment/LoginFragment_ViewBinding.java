/*
 * Binds LoginFragment's views by id and wires each clickable view to a debounced listener that
 * calls onViewClicked. The constructor fills the fragment's @BindView fields and keeps each
 * clickable view in a private field. unbind clears those fields and detaches the listeners. It can
 * run only once: it nulls target first, so a second call throws IllegalStateException.
 */
package com.telroto.driverhelper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;

import net.qiujuer.genius.ui.widget.Button;
import net.qiujuer.genius.ui.widget.TextView;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View loginButtonView;

  private View getCodeButtonView;

  private View regView;

  private View messageView;

  private View forgetView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent from source or the view has a different class,
    // so a mismatched layout fails at bind time.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    // Each clickable view is looked up once as a plain View, kept for unbind, and then cast for
    // the typed field.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new LoginButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    getCodeButtonView = view;
    view.setOnClickListener(new LoginGetCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvReg, "field 'tvReg' and method 'onViewClicked'");
    target.tvReg = Utils.castView(view, R.id.tvReg, "field 'tvReg'", TextView.class);
    regView = view;
    view.setOnClickListener(new LoginRegClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvMessage, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    messageView = view;
    view.setOnClickListener(new LoginMessageClickListener(this, target));
    target.spinner = Utils.findRequiredViewAsType(source, R.id.sp_menber, "field 'spinner'", Spinner.class);
    // tvForget has only a click handler and no field on the fragment, so this private field is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.tvForget, "method 'onViewClicked'");
    forgetView = view;
    view.setOnClickListener(new LoginForgetClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else is cleared, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.etMobile = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.btnGetCode = null;
    target.tvReg = null;
    target.tvMessage = null;
    target.spinner = null;

    // Detaching the listeners breaks the link from view to listener to fragment; each listener
    // holds both this binding and the target.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    getCodeButtonView.setOnClickListener(null);
    getCodeButtonView = null;
    regView.setOnClickListener(null);
    regView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
