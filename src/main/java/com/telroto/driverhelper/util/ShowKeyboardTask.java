package com.telroto.driverhelper.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardTask implements Runnable {
    final View view;

    ShowKeyboardTask(View v) {
        view = v;
    }

    @Override
    public void run() {
        // Posted through the view, so it runs on the main thread.
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(view, 0);
    }
}
