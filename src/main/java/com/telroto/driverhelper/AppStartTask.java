/*
 * Wraps an AppStart as a Runnable; running it calls that AppStart's runStartTask.
 */
package com.telroto.driverhelper;

class AppStartTask implements Runnable {
    final AppStart appStart;

    AppStartTask(AppStart appStart) {
        this.appStart = appStart;
    }

    @Override
    public void run() {
        appStart.runStartTask();
    }
}
