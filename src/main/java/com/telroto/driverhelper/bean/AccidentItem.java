/*
 * One line of an accident's detail: confirmed and receivable amounts as doubles that read 0.0 when
 * unset, a remark, and a boxed type that reads null.
 */
package com.telroto.driverhelper.bean;

public class AccidentItem extends Base {
    private double confirmAmount;
    private double receivableAmount;
    private String remark;
    private Integer type;

    public double getConfirmAmount() {
        return confirmAmount;
    }

    public double getReceivableAmount() {
        return receivableAmount;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getType() {
        return type;
    }
}
