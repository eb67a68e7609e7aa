/*
 * Wires UpdateIdentityFragment's layout to its fields and its click handler. The constructor finds
 * each view by id and stores the typed ones in the fragment. It gives nine views a debounced
 * listener that calls onViewClicked with the clicked view. The clickable views, including the
 * three row layouts that have no fragment field, are also kept here so that unbind can detach
 * their listeners. unbind clears the fragment's view fields and every listener, and it can run
 * only once.
 */
package com.telroto.driverhelper.fragment.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;

public class UpdateIdentityFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. Null means the bindings are already gone.
     */
    private UpdateIdentityFragment target;

    /**
     * Held only so that unbind can remove their click listeners.
     */
    private View etIDTypeView;
    private View etStartDateView;
    private View etEndDateView;
    private View iv1View;
    private View iv2View;
    private View btnSubmitView;
    private View lTypeView;
    private View lStartView;
    private View lEndView;

    @UiThread
    public UpdateIdentityFragment_ViewBinding(final UpdateIdentityFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, naming the field and
        // method. castView throws when the view is not an EditText.
        view = Utils.findRequiredView(source, R.id.etIDType, "field 'etIDType' and method 'onViewClicked'");
        target.etIDType = Utils.castView(view, R.id.etIDType, "field 'etIDType'", EditText.class);
        etIDTypeView = view;
        // Every listener calls the same onViewClicked, which tells the views apart by id. Each
        // anonymous listener holds the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // etIDNum and button are bound as fields only, with no click listener.
        target.etIDNum = Utils.findRequiredViewAsType(source, R.id.etIDNum, "field 'etIDNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.etStartDate, "field 'etStartDate' and method 'onViewClicked'");
        target.etStartDate = Utils.castView(view, R.id.etStartDate, "field 'etStartDate'", EditText.class);
        etStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.etEndDate, "field 'etEndDate' and method 'onViewClicked'");
        target.etEndDate = Utils.castView(view, R.id.etEndDate, "field 'etEndDate'", EditText.class);
        etEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
        target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
        iv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
        target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
        iv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", RelativeLayout.class);
        // The row layouts get no fragment field; only this binding holds them.
        view = Utils.findRequiredView(source, R.id.lType, "method 'onViewClicked'");
        lTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lStart, "method 'onViewClicked'");
        lStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lEnd, "method 'onViewClicked'");
        lEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateIdentityFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields assigned in the constructor are cleared. The date, path and type
        // fields stay.
        target.etIDType = null;
        target.etIDNum = null;
        target.etStartDate = null;
        target.etEndDate = null;
        target.iv1 = null;
        target.iv2 = null;
        target.btnSubmit = null;
        target.button = null;

        // Removing each listener drops the view's reference to the fragment, which the anonymous
        // listener holds.
        etIDTypeView.setOnClickListener(null);
        etIDTypeView = null;
        etStartDateView.setOnClickListener(null);
        etStartDateView = null;
        etEndDateView.setOnClickListener(null);
        etEndDateView = null;
        iv1View.setOnClickListener(null);
        iv1View = null;
        iv2View.setOnClickListener(null);
        iv2View = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        lTypeView.setOnClickListener(null);
        lTypeView = null;
        lStartView.setOnClickListener(null);
        lStartView = null;
        lEndView.setOnClickListener(null);
        lEndView = null;
    }
}
