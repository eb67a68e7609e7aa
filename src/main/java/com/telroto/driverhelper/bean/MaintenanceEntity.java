/*
 * Wraps a list of Maintenance records in Data. Each record holds an amount as a String, a Partner
 * object, a repair reason, a send time, and an Integer status and type that read null when absent.
 */
package com.telroto.driverhelper.bean;

import java.util.ArrayList;

public class MaintenanceEntity extends BaseEntity{

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Maintenance extends Base{

        private String amount;
        private Partner partnerObj;
        private String repairReason;
        private String sendTime;
        private Integer status;
        private Integer type;

        public String getAmount() {
            return amount;
        }

        public Partner getPartnerObj() {
            return partnerObj;
        }

        public String getRepairReason() {
            return repairReason;
        }

        public String getSendTime() {
            return sendTime;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getType() {
            return type;
        }
    }

    public class Data{
        ArrayList<Maintenance> list;

        /**
         * Stores the given list reference as is, so later changes to that list show through
         * getList.
         */
        public Data(ArrayList<Maintenance> list) {
            this.list = list;
        }

        public ArrayList<Maintenance> getList() {
            return list;
        }
    }
}
