/*
 * Response holder for one accident's detail: BaseEntity's code and message plus a Data payload
 * with amounts, status codes, address, time, remark and a list of AccidentItem lines. Data is an
 * inner class, so each instance belongs to an enclosing AccidentDetailEntity, and it exposes
 * getters only.
 */
package com.telroto.driverhelper.bean;

import java.util.ArrayList;

public class AccidentDetailEntity extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data extends Base {
        private String hasPayAmount;
        private String address;
        private int caseStatus;
        private int dealStatus;
        private ArrayList<AccidentItem> itemList;
        private String name;
        private String occurTime;
        private String progressRemark;
        private String receivableAmount;//待支付
        private int responsibilityType;
        /**
         * Boxed, so an absent type reads null, while the int status fields read 0.
         */
        private Integer type;

        public String getAddress() {
            return address;
        }

        public int getCaseStatus() {
            return caseStatus;
        }

        public int getDealStatus() {
            return dealStatus;
        }

        public String getHasPayAmount() {
            // A missing paid amount reads as "0", whereas getReceivableAmount returns null when
            // its value is missing.
            return hasPayAmount == null ? "0" : hasPayAmount;
        }

        public ArrayList<AccidentItem> getItemList() {
            return itemList;
        }

        public String getName() {
            return name;
        }

        public String getOccurTime() {
            return occurTime;
        }

        public String getProgressRemark() {
            return progressRemark;
        }

        public String getReceivableAmount() {
            return receivableAmount;
        }

        public int getResponsibilityType() {
            return responsibilityType;
        }

        public Integer getType() {
            return type;
        }
    }
}
