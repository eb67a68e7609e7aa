/*
 * Holds just a name, read through getName and never set by this class.
 */
package com.telroto.driverhelper.bean;

public class Partner {

    private String name;

    public String getName() { return name; }

}
