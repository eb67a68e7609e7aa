/*
 * Connects QuestionFragment to its layout: the constructor finds etInput and the submit button,
 * throwing if a required view is missing, and attaches a QuestionClickListener; unbind undoes each
 * of these steps.
 */
package com.telroto.driverhelper.fragment.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telroto.driverhelper.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  private View buttonView;

  @UiThread
  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    buttonView = view;
    view.setOnClickListener(new QuestionClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;

    // Removing the listener means the button no longer references the fragment through it.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
