/*
 * Looks up the five detail views of CardInfoFragment by id in the inflated view and assigns them
 * to its package-visible fields. unbind releases them again. It has no base binding, so it
 * implements Unbinder directly and unbind makes no super call.
 */
package com.telroto.driverhelper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;

public class CardInfoFragment_ViewBinding implements Unbinder {

    private CardInfoFragment target;

    @UiThread
    public CardInfoFragment_ViewBinding(CardInfoFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view is not the requested
        // class. A mismatch between layout and fragment therefore shows up as soon as binding
        // runs.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tvBank, "field 'tvBank'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CardInfoFragment target = this.target;
        // Since this.target is set to null just below, only the first unbind gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvBank = null;
        target.tvName = null;
        target.tvCode = null;
        target.tvType = null;
    }
}
