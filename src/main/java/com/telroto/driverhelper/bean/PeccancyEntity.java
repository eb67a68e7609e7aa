/*
 * Wraps a list of Peccancy records in Data. Each record carries an address, an amount, a reason
 * and a score as Strings, an Integer status, two time strings (happenTime and time), and a code
 * and name pair.
 */
package com.telroto.driverhelper.bean;

import java.util.ArrayList;

public class PeccancyEntity extends BaseEntity{

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Peccancy extends Base{

        private String address;
        private String amount;
        private String happenTime;
        private String reason;
        private String score;
        private Integer status;
        private String time;

        private String code;
        private String name;

        /**
         * Sets only code and name; every other field stays null until filled elsewhere.
         */
        public Peccancy(String code, String name){
            this.code = code;
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public String getAmount() {
            return amount;
        }

        public String getCode() {
            return code;
        }

        public String getHappenTime() {
            return happenTime;
        }

        public String getName() {
            return name;
        }

        public String getReason() {
            return reason;
        }

        public String getScore() {
            return score;
        }

        public Integer getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        /**
         * happenTime and time are the only fields with setters, so they are the only ones a caller
         * can change after construction.
         */
        public void setHappenTime(String happenTime) {
            this.happenTime = happenTime;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public class Data{
        ArrayList<Peccancy> list;

        public Data(ArrayList<Peccancy> list) {
            this.list = list;
        }

        public ArrayList<Peccancy> getList() {
            return list;
        }
    }

}
