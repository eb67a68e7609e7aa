package com.telroto.driverhelper.bean;

/**
 * An event on the bus: a code from {@link CODE} and an optional payload.
 */
public class EventCenter {

    private final int eventCode;

    private final Object data;

    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public EventCenter(int eventCode, Object data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public Object getData() {
        return data;
    }
}
