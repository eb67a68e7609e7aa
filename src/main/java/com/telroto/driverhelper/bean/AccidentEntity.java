/*
 * Response holder for a list of accidents: BaseEntity's code and message plus a Data wrapper
 * around an ArrayList of Accident rows. Accident is a static nested class that can be built from
 * just a code and name, with the other fields left null. Data is an inner class tied to an
 * AccidentEntity.
 */
package com.telroto.driverhelper.bean;

import java.util.ArrayList;

public class AccidentEntity extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Accident extends Base {
        private String code;
        private String name;
        private String address;
        private String occurTime;
        /**
         * Status and type are boxed Integers, so their getters return null when absent, and
         * unboxing such a null into int throws.
         */
        private Integer dealStatus;
        private Integer caseStatus;
        private Integer type;
        private String receivableAmount;
        private String score;
        private String reason;

        public String getAddress() {
            return address;
        }

        /**
         * Returns receivableAmount; the class has no field named amount.
         */
        public String getAmount() {
            return receivableAmount;
        }

        public Integer getCaseStatus() {
            return caseStatus;
        }

        public Accident(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public Integer getDealStatus() {
            return dealStatus;
        }

        public String getName() {
            return name;
        }

        public String getOccurTime() {
            return occurTime;
        }

        public String getReason() {
            return reason;
        }

        public String getScore() {
            return score;
        }

        public Integer getType() {
            return type;
        }

        /**
         * occurTime is the only field with a setter, so callers can replace the time after
         * loading.
         */
        public void setOccurTime(String occurTime) {
            this.occurTime = occurTime;
        }
    }

    public class Data {
        ArrayList<Accident> list;

        public Data(ArrayList<Accident> list) {
            this.list = list;
        }

        public ArrayList<Accident> getList() {
            return list;
        }
    }
}
