/*
 * Delays the login fragment's refreshTask until typing pauses. Each text change cancels any
 * pending run on the fragment's shared handler and schedules a new one 500 ms later. Only the last
 * change within half a second therefore triggers the task.
 */
package com.telroto.driverhelper.fragment;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

class DebounceTextWatcher implements TextWatcher {
    final LoginFragment fragment;

    DebounceTextWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if(s != null){
            if(fragment.handler == null){
                // new Handler() binds to the calling thread's looper; text watchers are called on
                // the UI thread, so refreshTask runs there.
                fragment.handler = new Handler();
            }
            fragment.handler.removeCallbacks(fragment.refreshTask);
            fragment.handler.postDelayed(fragment.refreshTask, 500);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
