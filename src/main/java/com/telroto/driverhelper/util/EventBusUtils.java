/*
 * Posts an EventCenter carrying an int tag, and optionally a data object, to the default
 * greenrobot EventBus for its subscribers.
 */
package com.telroto.driverhelper.util;

import com.telroto.driverhelper.bean.EventCenter;

public class EventBusUtils {
    public static void postEvent(int tag) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCenter(tag));
    }

    public static void postEvent(int tag, Object data) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCenter(tag, data));
    }
}
