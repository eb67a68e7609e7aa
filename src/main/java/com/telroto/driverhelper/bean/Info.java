/*
 * Holds a left and right string pair with an int type and an inherited id; the three constructors
 * each fill a different subset.
 */
package com.telroto.driverhelper.bean;

public class Info extends Base{

    private int type;
    private String left;
    private String right;

    /**
     * Leaves right null and type 0.
     */
    public Info(int id, String left){
        this.id = id;
        this.left = left;
    }

    public String getLeft() { return left; }

    public String getRight() { return right; }

    public int getType() {
        return type;
    }

    /**
     * Sets neither type, which stays 0, nor id.
     */
    public Info(String left, String right){
        this.left = left;
        this.right = right;
    }

    public Info(String left, String right, int type){
        this.left = left;
        this.right = right;
        this.type = type;
    }

}
