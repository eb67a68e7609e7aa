/*
 * Binds NoticeDetailFragment's four views by id, with a type check on each, and clears them in
 * unbind; there are no click listeners. unbind can run only once, because it nulls target first
 * and a second call throws IllegalStateException.
 */
package com.telroto.driverhelper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.view.EmptyLayout;

public class NoticeDetailFragment_ViewBinding implements Unbinder {
  private NoticeDetailFragment target;

  @UiThread
  public NoticeDetailFragment_ViewBinding(NoticeDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the expected class.
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tvTitleSub, "field 'tvTitleSub'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.mErrorLayout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.tvTitleSub = null;
    target.tvTime = null;
    target.webView = null;
    target.mErrorLayout = null;
  }
}
