/*
 * Binds WithholdFragment's switch and check row to its fields when created and clears them on
 * unbind. Neither view gets a click listener.
 */
package com.telroto.driverhelper.fragment.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;

public class WithholdFragment_ViewBinding implements Unbinder {
    private WithholdFragment target;

    @UiThread
    public WithholdFragment_ViewBinding(WithholdFragment target, View source) {
        this.target = target;

        // A missing id, or a view of another type, throws at bind time.
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", Switch.class);
        target.lCheck = Utils.findRequiredViewAsType(source, R.id.lCheck, "field 'lCheck'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithholdFragment target = this.target;
        // Unbinding a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkbox = null;
        target.lCheck = null;
    }
}
