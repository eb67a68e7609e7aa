/*
 * Common part of every response entity: a read-only numeric code and message, plus the title and
 * item row type constants.
 */
package com.telroto.driverhelper.bean;

public class BaseEntity {

    protected int code;
    protected String message;

    /**
     * 是否标题
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_ITEM = 1;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
