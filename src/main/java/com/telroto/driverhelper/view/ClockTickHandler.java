/*
 * Each message copies the current time into AnalogClockView's fields, invalidates the view and
 * posts the next message one second later, so a single first message keeps the loop running.
 */
package com.telroto.driverhelper.view;

import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

/**
 * Updates the clock view with the current time every second.
 */
class ClockTickHandler extends Handler {

    final AnalogClockView view;

    ClockTickHandler(AnalogClockView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Calendar cal = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour value 0 to 11, drawn as 0 to 330 degrees.
        view.hour = cal.get(Calendar.HOUR);
        view.minute = cal.get(Calendar.MINUTE);
        view.second = cal.get(Calendar.SECOND);

        view.invalidate();

        // 1s
        sendEmptyMessageDelayed(1, 1000);
    }
}
