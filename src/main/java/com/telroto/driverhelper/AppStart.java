package com.telroto.driverhelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telroto.driverhelper.activity.GeneralActivity;

/**
 * The launcher: starts the app off the main thread, then opens the login screen host.
 */
public class AppStart extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExecutorHelper.execute(new AppStartTask(this));
    }

    void runStartTask() {
        startActivity(new Intent(this, GeneralActivity.class));
        finish();
    }
}
