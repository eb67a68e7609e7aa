/*
 * Binds PaymentFragment's views. The constructor looks up every required view in source, casts it
 * and stores it in the fragment's package-visible fields, then wires the pay button to
 * PaymentViewClickListener. unbind reverses this by nulling every field and detaching the
 * listener, and it may run only once per binding. The view-related calls are marked @UiThread and
 * must run on the main thread.
 */
package com.telroto.driverhelper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.view.EmptyLayout;

public class PaymentFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    private PaymentFragment target;

    /**
     * Kept only so unbind can remove the listener from the pay button.
     */
    private View submitView;

    @UiThread
    public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // type; the quoted text only feeds that error message.
        target.valueText1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.valueText2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.valueText3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.valueText4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.valueText5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.valueText6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvOver = Utils.findRequiredViewAsType(source, R.id.tvOver, "field 'tvOver'", TextView.class);
        target.tvWithHold = Utils.findRequiredViewAsType(source, R.id.tvWithHold, "field 'tvWithHold'", TextView.class);
        // lButton is stored as a plain View, so no cast is checked for it.
        target.lButton = Utils.findRequiredView(source, R.id.lButton, "field 'lButton'");
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);

        submitView = Utils.findRequiredView(source, R.id.btnPay, "method 'onViewClicked'");
        // The listener holds both this binding and the fragment, so it keeps the fragment
        // reachable until unbind detaches it.
        submitView.setOnClickListener(new PaymentViewClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentFragment target = this.target;
        // A second unbind fails here instead of dereferencing the already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so the guard trips even if a later step throws.
        this.target = null;

        target.valueText1 = null;
        target.valueText2 = null;
        target.valueText3 = null;
        target.valueText4 = null;
        target.valueText5 = null;
        target.valueText6 = null;
        target.tvStatus = null;
        target.tvTime = null;
        target.tvOver = null;
        target.tvWithHold = null;
        target.lButton = null;
        target.mErrorLayout = null;

        // Removing the listener drops the button's reference to the listener and, through it, to
        // the fragment.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
