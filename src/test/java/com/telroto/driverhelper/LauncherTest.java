/*
 * Checks where the launcher activity sends the user. With no stored login, it finishes itself and
 * opens GeneralActivity, which shows the login text. With a stored login, GeneralActivity in turn
 * starts MainActivity.
 */
package com.telroto.driverhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telroto.driverhelper.activity.GeneralActivity;
import com.telroto.driverhelper.activity.MainActivity;

import org.junit.Test;

public class LauncherTest extends AppTestCase {

    @Test
    public void launcherOpensTheLoginScreen() {
        Activity start = launch(AppStart.class, null);
        Activity general = waitForStarted(start);

        assertEquals(GeneralActivity.class, general.getClass());
        assertTrue(start.isFinishing());
        assertNotNull(viewWithText(general.getWindow().getDecorView(), "登录"));
    }

    @Test
    public void storedLoginGoesStraightToTheMainScreen() {
        storeLogin();
        // The first step still goes to GeneralActivity; only the activity that one starts is
        // MainActivity.
        Activity general = waitForStarted(launch(AppStart.class, null));

        assertEquals(MainActivity.class, waitForStarted(general).getClass());
    }
}
