/*
 * Wraps a list of OverDue records in Data, each with a check status, an overdue time as a long, a
 * license number, an Integer overdue type, an int type, and a code and name pair.
 */
package com.telroto.driverhelper.bean;

import java.util.ArrayList;

public class OverDueEntity extends BaseEntity{

    private Data data;

    public Data getData() { return data; }

    public static class OverDue extends Base{

        private int checkStatus;
        private long overDueTime;
        private String licenseNo;
        private Integer overDueType;
        private int type;

        private String code;
        private String name;

        /**
         * Sets only code and name; the other fields keep their defaults of 0 or null.
         */
        public OverDue(String code, String name){
            this.code = code;
            this.name = name;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getCode() {
            return code;
        }

        public String getLicenseNo() {
            return licenseNo;
        }

        public String getName() {
            return name;
        }

        public long getOverDueTime() {
            return overDueTime;
        }

        public Integer getOverDueType() {
            return overDueType;
        }

        /**
         * Boxes the primitive type field, so unlike getOverDueType it never returns null.
         */
        public Integer getType() {
            return type;
        }
    }

    public class Data{
        ArrayList<OverDue> list;

        public Data(ArrayList<OverDue> list) {
            this.list = list;
        }

        public ArrayList<OverDue> getList() {
            return list;
        }
    }

}
