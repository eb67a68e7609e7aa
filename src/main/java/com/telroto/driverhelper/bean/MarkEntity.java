/*
 * Holds five pending-item counters in Data and derives their sum; Data is an inner class, so it
 * needs an enclosing MarkEntity.
 */
package com.telroto.driverhelper.bean;

public class MarkEntity extends BaseEntity{

    private Data data;

    public Data getData() { return data; }

    public class Data{

        private int overDueNum;
        private int unDealAccidentNum;
        private int unFinishSafeguardNum;
        private int unPayNum;
        private int wzNum;

        public int getOverDueNum() {
            return overDueNum;
        }

        /**
         * Adds all five counters with int arithmetic; for example overDueNum 1, unDealAccidentNum
         * 2, unFinishSafeguardNum 0, unPayNum 3 and wzNum 4 give 10.
         */
        public int getTotalNum() {
            return unFinishSafeguardNum + unDealAccidentNum + wzNum + unPayNum + overDueNum;
        }

        public int getUnDealAccidentNum() {
            return unDealAccidentNum;
        }

        public int getUnFinishSafeguardNum() {
            return unFinishSafeguardNum;
        }

        public int getUnPayNum() {
            return unPayNum;
        }

        public int getWzNum() {
            return wzNum;
        }
    }
}
