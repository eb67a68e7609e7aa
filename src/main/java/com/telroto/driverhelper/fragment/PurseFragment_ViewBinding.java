/*
 * Binds PurseFragment's title bar, balance text and shadow view, and gives each of the four entry
 * views its own click listener. Each listener holds this binding and the fragment. unbind nulls
 * the fields, detaches all four listeners and may run only once.
 */
package com.telroto.driverhelper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PurseFragment_ViewBinding implements Unbinder {
    private PurseFragment target;

    /**
     * These four are kept only so unbind can detach their listeners.
     */
    private View cardView;
    private View rechargeView;
    private View withdrawView;
    private View detailView;

    @UiThread
    public PurseFragment_ViewBinding(PurseFragment target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitleBar'", CommonTitleBar.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.lShadow = Utils.findRequiredView(source, R.id.lShadow, "field 'lShadow'");
        // The quoted text names the handler for the error message if the id is missing from
        // source.
        cardView = Utils.findRequiredView(source, R.id.lCard, "method 'onViewClicked'");
        cardView.setOnClickListener(new PurseBindCardClickListener(this, target));
        rechargeView = Utils.findRequiredView(source, R.id.lRecharge, "method 'onViewClicked'");
        rechargeView.setOnClickListener(new PurseRechargeClickListener(this, target));
        withdrawView = Utils.findRequiredView(source, R.id.lWithdraw, "method 'onViewClicked'");
        withdrawView.setOnClickListener(new PurseWithdrawClickListener(this, target));
        detailView = Utils.findRequiredView(source, R.id.lDetail, "method 'onViewClicked'");
        detailView.setOnClickListener(new PurseDetailClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        PurseFragment target = this.target;
        // Repeated unbind fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.tvMoney = null;
        target.lShadow = null;

        // Each listener references the fragment, so detaching all four releases it from the views.
        cardView.setOnClickListener(null);
        cardView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        detailView.setOnClickListener(null);
        detailView = null;
    }
}
