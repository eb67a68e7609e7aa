/*
 * Response holder for account records: BaseEntity's code and message plus a Data wrapper around an
 * ArrayList of Account entries. Each Account carries display strings for content, time and money,
 * and typed fields for amount, type codes and creation time.
 */
package com.telroto.driverhelper.bean;

import java.util.ArrayList;

public class AccountEntity extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Account extends Base {

        private String money;
        private String content;
        private String time;
        private int type;
        private Integer moneyType;
        private Integer payType;
        private String createTime;
        private double amount;


        public double getAmount() {
            return amount;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Sets only the three display strings; amount reads 0.0, type reads 0, and the boxed codes
         * and createTime read null.
         */
        public Account(String content, String time, String money) {
            this.content = content;
            this.time = time;
            this.money = money;
        }

        public String getMoney() {
            return money;
        }

        public Integer getMoneyType() {
            return moneyType;
        }

        public Integer getPayType() {
            return payType;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }
    }

    public class Data {
        ArrayList<Account> list;

        public Data(ArrayList<Account> list) {
            this.list = list;
        }

        public ArrayList<Account> getList() {
            return list;
        }
    }
}
