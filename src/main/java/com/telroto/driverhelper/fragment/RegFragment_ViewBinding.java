/*
 * Binds RegFragment's inputs, code link, login link and submit button, and wires only the login
 * link to RegLoginClickListener. The code-send and submit clicks are attached by the fragment
 * itself. unbind nulls every field, detaches the login listener and may run only once.
 */
package com.telroto.driverhelper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;

public class RegFragment_ViewBinding implements Unbinder {
    private RegFragment target;

    /**
     * Kept only so unbind can detach the login listener.
     */
    private View loginView;

    @UiThread
    public RegFragment_ViewBinding(RegFragment target, View source) {
        this.target = target;

        target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
        // tvLogin is found once and serves as both field and click target, so the error text names
        // both uses.
        View view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
        // castView checks the type separately because the view was found untyped for the listener.
        target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        loginView = view;
        view.setOnClickListener(new RegLoginClickListener(this, target));
        target.pwdInput = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
        target.btnReg = Utils.findRequiredViewAsType(source, R.id.btnReg, "field 'btnReg'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegFragment target = this.target;
        // A second unbind throws rather than touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMobile = null;
        target.etCode = null;
        target.tvCode = null;
        target.tvLogin = null;
        target.pwdInput = null;
        target.btnReg = null;

        // Only this listener was set by the binding; the listeners on tvCode and btnReg stay
        // attached.
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
