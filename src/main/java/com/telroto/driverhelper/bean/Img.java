/*
 * Pairs an inherited id with a file string, both fixed at construction.
 */
package com.telroto.driverhelper.bean;

public class Img extends Base{

    private String file;

    public Img(int id, String file){
        this.id = id;
        this.file = file;
    }

    public String getFile() {
        return file;
    }

}
