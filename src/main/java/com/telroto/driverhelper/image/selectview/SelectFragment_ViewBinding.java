/*
 * Connects SelectFragment to its layout. The constructor finds each required view, stores it in
 * the fragment's fields, and attaches debouncing click listeners that forward back, done, folder
 * and preview taps to onClick. unbind reverses this: it nulls the fragment's fields and detaches
 * the listeners, so the views stop holding the fragment. Binding is one-shot, and a second unbind
 * throws.
 */
package com.telroto.driverhelper.image.selectview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.view.EmptyLayout;

/**
 * Binds the picker's views; back, done, folder and preview clicks go to SelectFragment.onClick.
 */
public class SelectFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private SelectFragment target;

    /**
     * Kept only so that unbind can detach the listener from this view.
     */
    private View backView;

    private View doneView;

    private View folderView;

    private View previewView;

    @UiThread
    public SelectFragment_ViewBinding(SelectFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id; the text names the binding in that
        // error.
        view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'mDoneView' and method 'onClick'");
        // castView throws if the view found is not a TextView.
        target.mDoneView = Utils.castView(view, R.id.btn_done, "field 'mDoneView'", TextView.class);
        doneView = view;
        view.setOnClickListener(new DoneClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.lay_select_folder, "method 'onClick'");
        folderView = view;
        view.setOnClickListener(new FolderClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_preview, "field 'mPreviewView' and method 'onClick'");
        target.mPreviewView = Utils.castView(view, R.id.btn_preview, "field 'mPreviewView'", TextView.class);
        previewView = view;
        view.setOnClickListener(new PreviewClickListener(this, target));
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mContentView'", RecyclerView.class);
        target.mSelectFolderView = Utils.findRequiredViewAsType(source, R.id.txt_select_folder, "field 'mSelectFolderView'", TextView.class);
        target.mSelectFolderIcon = Utils.findRequiredViewAsType(source, R.id.icon_select_folder, "field 'mSelectFolderIcon'", ImageView.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFragment target = this.target;
        // Guards against a second unbind, after the fields have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDoneView = null;
        target.mPreviewView = null;
        target.mContentView = null;
        target.mSelectFolderView = null;
        target.mSelectFolderIcon = null;
        target.mErrorLayout = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // keep it alive.
        backView.setOnClickListener(null);
        backView = null;
        doneView.setOnClickListener(null);
        doneView = null;
        folderView.setOnClickListener(null);
        folderView = null;
        previewView.setOnClickListener(null);
        previewView = null;
    }
}
