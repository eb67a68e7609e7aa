/*
 * Wraps a set of int counters in Data: dealt and not-dealt counts, a total, and four counters
 * named by score ranges. Data is an inner class, so creating it needs an enclosing
 * IndexCountEntity.
 */
package com.telroto.driverhelper.bean;

public class IndexCountEntity extends BaseEntity{

    private Data data;

    public Data getData() { return data; }

    public class Data{

        private int hasDealNum;
        private int noDealNum;
        private int score11;
        private int score3;
        private int score3_6;
        private int score7_10;
        /**
         * Stored as read, not computed from the other counters.
         */
        private int totalNum;

        public int getHasDealNum() {
            return hasDealNum;
        }

        public int getNoDealNum() {
            return noDealNum;
        }

        public int getScore11() {
            return score11;
        }

        public int getScore3() {
            return score3;
        }

        public int getScore3_6() {
            return score3_6;
        }

        public int getScore7_10() {
            return score7_10;
        }

        public int getTotalNum() {
            return totalNum;
        }
    }
}
