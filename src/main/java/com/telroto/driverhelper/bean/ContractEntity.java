/*
 * Wraps one contract summary in Data, which carries the company name, contract number, period
 * counts, start and end times, amounts and a list of ContractItem entries. Only getters exist, so
 * every field keeps its default of null or 0.0 until populated from outside these classes.
 */
package com.telroto.driverhelper.bean;

import java.util.ArrayList;

public class ContractEntity extends BaseEntity {

    private Data data;

    public Data getData() { return data; }

    public static class Data{

        private String companyName;
        private String contractNo;
        private Integer currentPeriods;
        private String endTime;
        /**
         * Amounts are mixed in type: hasPayAmount and totalAmount are Strings that callers must
         * parse, while needPayAmount and overDueAmount are doubles that read 0.0 when unset.
         */
        private String hasPayAmount;
        private ArrayList<ContractItem> itemList;
        private double needPayAmount;
        private double overDueAmount;
        private String startTime;
        private String totalAmount;
        private Integer totalPeriods;
        private Integer type;

        public String getCompanyName() {
            return companyName;
        }

        public String getContractNo() {
            return contractNo;
        }

        public Integer getCurrentPeriods() {
            return currentPeriods;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getHasPayAmount() {
            return hasPayAmount;
        }

        public ArrayList<ContractItem> getItemList() {
            return itemList;
        }

        public double getNeedPayAmount() {
            return needPayAmount;
        }

        public double getOverDueAmount() {
            return overDueAmount;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public Integer getTotalPeriods() {
            return totalPeriods;
        }

        public Integer getType() {
            return type;
        }
    }
}
