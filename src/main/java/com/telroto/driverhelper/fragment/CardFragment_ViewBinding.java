/*
 * Binds CardFragment's card container and its button from the inflated view, on top of the views
 * its base binding handles. The constructor runs the base binding first. unbind clears these two
 * fields and then lets the base release its own views.
 */
package com.telroto.driverhelper.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.base.BaseRecyclerFragment_ViewBinding;

public class CardFragment_ViewBinding extends BaseRecyclerFragment_ViewBinding {

    private CardFragment target;

    @UiThread
    public CardFragment_ViewBinding(CardFragment target, View source) {
        super(target, source);

        this.target = target;
        // Each lookup throws if the layout lacks the id or the view is of another class, so a
        // layout change fails here at bind time rather than later.
        target.lCard = Utils.findRequiredViewAsType(source, R.id.lCard, "field 'lCard'", LinearLayout.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        CardFragment target = this.target;
        // Because this.target is nulled right after this check, a second unbind throws here
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lCard = null;
        target.button = null;

        super.unbind();
    }
}
