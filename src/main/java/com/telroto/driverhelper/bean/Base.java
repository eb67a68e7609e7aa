package com.telroto.driverhelper.bean;

import java.io.Serializable;

/**
 * Common base of the beans that carry a server id. Serializable, so the id survives a Bundle.
 */
public class Base implements Serializable {

    protected int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
