/*
 * Binds PwdAlterFragment's three password fields and wires the submit button to
 * PwdAlterClickListener. unbind nulls the fields, detaches the listener and throws
 * IllegalStateException if called twice.
 */
package com.telroto.driverhelper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;

public class PwdAlterFragment_ViewBinding implements Unbinder {
    private PwdAlterFragment target;

    private View submitView;

    @UiThread
    public PwdAlterFragment_ViewBinding(PwdAlterFragment target, View source) {
        this.target = target;

        target.etOld = Utils.findRequiredViewAsType(source, R.id.etOld, "field 'etOld'", EditText.class);
        // The quoted text follows the layout id etPwd while the field is newPwdInput; it appears
        // only in error messages.
        target.newPwdInput = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
        target.etRepeat = Utils.findRequiredViewAsType(source, R.id.etRepeat, "field 'etRepeat'", EditText.class);
        submitView = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
        submitView.setOnClickListener(new PwdAlterClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        PwdAlterFragment target = this.target;
        // The guard makes a second unbind fail instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOld = null;
        target.newPwdInput = null;
        target.etRepeat = null;

        // Detaching releases the listener, which holds the fragment.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
