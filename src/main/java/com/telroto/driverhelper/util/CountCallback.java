/*
 * Listener told when a task starts and given progress as an int percent.
 */
package com.telroto.driverhelper.util;

public interface CountCallback {
    void onStart();
    void onProgress(int percent);
}
