/*
 * Launches AppStart with the local backend running and follows each activity it starts for up to
 * 100 passes. It then prints the last screen's class name and its visible texts.
 */
package com.telroto.driverhelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): Robolectric, our Android host, launches the manifest's launcher
 * with the backend stand-in up, runs the main looper and prints the screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(java.net.URI.create(ApiConfig.BASE_URL).getPort());
        try {
            Activity activity = Robolectric.buildActivity(AppStart.class).setup().get();
            // Each pass runs the main looper and sleeps 30 ms of real time, so the walk takes at
            // least 3 seconds and does not stop early once the screen settles.
            for (int i = 0; i < 100 && activity != null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(30);
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    // Earlier activities are replaced, not torn down, and only the newest one is
                    // polled for further starts.
                    activity = Robolectric.buildActivity(type, next).setup().get();
                }
            }
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            System.out.println("Texts: " + AppTestCase.texts(activity.getWindow().getDecorView()));
        } finally {
            // The server stops even when a launch throws.
            server.stop();
        }
    }
}
