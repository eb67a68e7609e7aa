/*
 * Connects IndexFragment to its layout. It looks up the title bar, the refresh layout, both chart
 * views, the text fields and the three tappable rows by id and stores them in the fragment's
 * fields. It sets click listeners on those rows and on the pay button, each built with this
 * binding and the fragment. unbind nulls the fragment's fields, detaches the four listeners and
 * drops its own view references. It can run once; a second call throws.
 */
package com.telroto.driverhelper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.view.DountChartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IndexFragment_ViewBinding implements Unbinder {

    private IndexFragment target;

    /**
     * The clickable views are also kept here so that unbind can remove their listeners. The pay
     * button has no field on the fragment at all.
     */
    private View lMessageView;
    private View lContractView;
    private View lPeccancyView;
    private View btnPayView;

    @UiThread
    public IndexFragment_ViewBinding(IndexFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws an IllegalStateException naming the field when its id
        // is missing or the view has another class.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", CommonTitleBar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tvMsg1 = Utils.findRequiredViewAsType(source, R.id.tvMsg1, "field 'tvMsg1'", TextView.class);
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tvTime1, "field 'tvTime1'", TextView.class);
        target.mCircleView = Utils.findRequiredViewAsType(source, R.id.mCircleView, "field 'mCircleView'", DountChartView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
        target.mCountChart = Utils.findRequiredViewAsType(source, R.id.mCountChart, "field 'mCountChart'", DountChartView.class);
        // The lookup and the cast are split so the same view can be stored as a LinearLayout and
        // also given a listener. If the id is missing, the error text names both the field and
        // onViewClicked.
        View view = Utils.findRequiredView(source, R.id.lMessage, "field 'lMessage' and method 'onViewClicked'");
        target.lMessage = Utils.castView(view, R.id.lMessage, "field 'lMessage'", LinearLayout.class);
        lMessageView = view;
        view.setOnClickListener(new IndexMessageClickListener(this,target));
        View view2 = Utils.findRequiredView(source, R.id.lContract, "field 'lContract' and method 'onViewClicked'");
        target.lContract = Utils.castView(view2, R.id.lContract, "field 'lContract'", LinearLayout.class);
        lContractView = view2;
        view2.setOnClickListener(new IndexContractClickListener(this,target));
        target.tvNumTotal2 = Utils.findRequiredViewAsType(source, R.id.tvNumTotal2, "field 'tvNumTotal2'", TextView.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
        target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tvNum3, "field 'tvNum3'", TextView.class);
        target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tvNum4, "field 'tvNum4'", TextView.class);
        target.tvNumTotal = Utils.findRequiredViewAsType(source, R.id.tvNumTotal, "field 'tvNumTotal'", TextView.class);
        target.tvNumDeal = Utils.findRequiredViewAsType(source, R.id.tvNumDeal, "field 'tvNumDeal'", TextView.class);
        target.tvNumNeed = Utils.findRequiredViewAsType(source, R.id.tvNumNeed, "field 'tvNumNeed'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.lPeccancy, "field 'lPeccancy' and method 'onViewClicked'");
        target.lPeccancy = Utils.castView(view3, R.id.lPeccancy, "field 'lPeccancy'", LinearLayout.class);
        lPeccancyView = view3;
        view3.setOnClickListener(new IndexPeccancyClickListener(this,target));
        target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
        target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tvNeedMoney, "field 'tvNeedMoney'", TextView.class);
        target.tvTotalPeriod = Utils.findRequiredViewAsType(source, R.id.tvTotalPeriod, "field 'tvTotalPeriod'", TextView.class);
        target.tvOver = Utils.findRequiredViewAsType(source, R.id.tvOver, "field 'tvOver'", TextView.class);
        // The pay button is looked up only to attach its listener, so its error text names just
        // the method and no fragment field is assigned.
        View view4 = Utils.findRequiredView(source, R.id.btnPay, "method 'onViewClicked'");
        btnPayView = view4;
        view4.setOnClickListener(new IndexPayClickListener(this,target));
    }

    @CallSuper
    @Override
    public void unbind() {
        IndexFragment target = this.target;
        // Because this.target is nulled right after this check, a second unbind fails here before
        // clearing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRefreshLayout = null;
        target.tvMsg1 = null;
        target.tvTime1 = null;
        target.mCircleView = null;
        target.tvAll = null;
        target.mCountChart = null;
        target.lMessage = null;
        target.lContract = null;
        target.tvNumTotal2 = null;
        target.tvNum1 = null;
        target.tvNum2 = null;
        target.tvNum3 = null;
        target.tvNum4 = null;
        target.tvNumTotal = null;
        target.tvNumDeal = null;
        target.tvNumNeed = null;
        target.lPeccancy = null;
        target.tvPeriod = null;
        target.tvNeedMoney = null;
        target.tvTotalPeriod = null;
        target.tvOver = null;

        // Each listener holds this binding and the fragment, so removing it keeps the view from
        // referencing them after unbind.
        lMessageView.setOnClickListener(null);
        lMessageView = null;

        lContractView.setOnClickListener(null);
        lContractView = null;

        lPeccancyView.setOnClickListener(null);
        lPeccancyView = null;

        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }
}
