/*
 * Carries a list of strings as its data, null until populated.
 */
package com.telroto.driverhelper.bean;

import java.util.ArrayList;

public class ImgEntity extends BaseEntity{

    private ArrayList<String> data;

    public ArrayList<String> getData() {
        return data;
    }
}
