/*
 * Holds one contract line: an amount kept as a String and an Integer type.
 */
package com.telroto.driverhelper.bean;

public class ContractItem extends Base{

    private String amount;
    private Integer type;

    public String getAmount() {
        return amount;
    }

    public Integer getType() {
        return type;
    }

}
