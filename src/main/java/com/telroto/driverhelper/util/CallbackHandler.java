/*
 * Hands every message this Handler receives to the HandlerCallback given at construction, so a
 * caller can handle messages without subclassing Handler.
 */
package com.telroto.driverhelper.util;

import android.os.Handler;
import android.os.Message;

public class CallbackHandler extends Handler {
    private HandlerCallback callback;

    public CallbackHandler(HandlerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.handleMessage(msg);
    }

    public interface HandlerCallback {
        void handleMessage(Message msg);
    }
}
