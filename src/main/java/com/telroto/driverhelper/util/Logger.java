/*
 * Static logging facade over android.util.Log with the fixed tag "LQH", except logInfoWithTag,
 * which takes its own tag. Every method writes only while the public debugEnabled flag is true.
 * That flag starts false, so all output is off until some code sets it.
 */
package com.telroto.driverhelper.util;

import android.util.Log;

public class Logger {

    public static boolean debugEnabled = false;
    public static final String TAG = "LQH";

    public static final void logDebug(String message) {
        if (debugEnabled) {
            Log.d(TAG, message);
        }
    }

    public static final void logError(String message) {
        if (debugEnabled) {
            // Prefixing with an empty string makes a null message appear as the text "null".
            Log.e(TAG, "" + message);
        }
    }

    public static final void logInfo(String message) {
        if (debugEnabled) {
            Log.i(TAG, "" + message);
        }
    }

    public static final void logVerbose(String message) {
        if (debugEnabled) {
            Log.v(TAG, message);
        }
    }

    public static final void logWarn(String message) {
        if (debugEnabled) {
            Log.w(TAG, message);
        }
    }

    public static final void logInfoInt(int integer) {
        if (debugEnabled) {
            Log.i(TAG, "" + integer);
        }
    }

    public static final void logInfoWithTag(String tag, String msg) {
        if (debugEnabled) {
            Log.i(tag, msg);
        }
    }

}
