/*
 * Response holder for a bound bank card. Data stores the card number, bank, holder name, ID card,
 * phone, card type, bank code, bind id, balance and a hasDk flag. Data is a static class that
 * implements Serializable, so it can be handled apart from the enclosing entity.
 */
package com.telroto.driverhelper.bean;

import com.telroto.driverhelper.util.CommonUtils;

import java.io.Serializable;

public class CardEntity extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data extends Base implements Serializable {
        private String bankcardNo;
        private String bankName;
        private String bankcardBindid;
        private String bankcardIdcard;
        private String bankcardName;
        private String bankcardPhone;
        private String bankcardType;
        private String bankCode;
        private double balance;
        private boolean hasDk;

        public double getBalance() {
            return balance;
        }

        public String getBankCardNo() {
            return bankcardNo;
        }

        /**
         * Builds a card with only number and bank name; balance reads 0.0, hasDk reads false, and
         * the other strings read null.
         */
        public Data(String bankcardNo, String bankName) {
            this.bankcardNo = bankcardNo;
            this.bankName = bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankcardBindid() {
            return bankcardBindid;
        }

        public String getBankcardIdcard() {
            return bankcardIdcard;
        }

        public String getBankcardPhone() {
            return bankcardPhone;
        }

        public String getBankcardType() {
            return bankcardType;
        }

        /**
         * Returns the last four characters for display, e.g. 1234567890 gives 7890; a number that
         * CommonUtils.isBlank accepts gives "****".
         */
        public String getCode() {
            if (CommonUtils.isBlank(bankcardNo))
                return "****";
            else return bankcardNo.substring(bankcardNo.length() - 4);
        }

        public String getName() {
            return bankName;
        }

        public String getUserName() {
            return bankcardName;
        }

        public boolean isHasDk() {
            return hasDk;
        }
    }
}
