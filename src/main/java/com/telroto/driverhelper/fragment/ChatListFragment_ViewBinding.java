/*
 * Binds ChatListFragment's bottom button on top of the list views that the base binding handles.
 * The constructor calls the base first. unbind clears the button, marks the binding as used so
 * that a second call throws, and then lets the base release its own views.
 */
package com.telroto.driverhelper.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.base.BaseRecyclerFragment_ViewBinding;

public class ChatListFragment_ViewBinding extends BaseRecyclerFragment_ViewBinding {

    private ChatListFragment target;

    @UiThread
    public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
        super(target, source);

        this.target = target;
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        ChatListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;

        super.unbind();
    }
}
