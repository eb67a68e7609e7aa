/*
 * Wraps a list of Finance payment entries in Data. Each Finance holds an amount due as BigDecimal,
 * a due time string, an int status, an Integer type, and a code and name pair.
 */
package com.telroto.driverhelper.bean;

import java.math.BigDecimal;
import java.util.ArrayList;

public class FinanceEntity extends BaseEntity{

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Finance extends Base{

        private BigDecimal needPayAmount;
        private String needPayTime;
        private int status;
        private Integer type;

        private String code;
        private String name;

        /**
         * Sets only code and name, so needPayAmount stays null and status stays 0, which makes
         * getStatus report the paid label.
         */
        public Finance(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public BigDecimal getNeedPayAmount() {
            return needPayAmount;
        }

        public String getNeedPayTime() {
            return needPayTime;
        }

        /**
         * Maps the int status to a label: -1 gives 未支付 (unpaid), and any other value, including
         * the default 0, gives 已支付 (paid).
         */
        public String getStatus() {
            return status == -1 ? "未支付" : "已支付";
        }

        public Integer getType() {
            return type;
        }
    }

    public class Data{
        ArrayList<Finance> list;

        public Data(ArrayList<Finance> list) {
            this.list = list;
        }

        public ArrayList<Finance> getList() {
            return list;
        }
    }

}
