/*
 * Holds the payment detail for one entry in Data: contract number, paid and receivable amounts as
 * Strings, the amount due as BigDecimal, the due time as a Long, a noKey string, and Integer
 * status and type.
 */
package com.telroto.driverhelper.bean;

import java.math.BigDecimal;

public class PayDetailEntity extends BaseEntity{

    private Data data;

    public Data getData() { return data; }

    public class Data{

        private String contractNo;
        private String hasPayAmount;
        private BigDecimal needPayAmount;
        /**
         * Boxed Long, so it may be null, and unboxing a null into a long throws
         * NullPointerException.
         */
        private Long needPayTime;
        private String noKey;
        private String receivableAmount;
        private Integer status;
        private Integer type;

        public String getContractNo() {
            return contractNo;
        }

        public String getHasPayAmount() {
            return hasPayAmount;
        }

        public BigDecimal getNeedPayAmount() {
            return needPayAmount;
        }

        public Long getNeedPayTime() {
            return needPayTime;
        }

        public String getNoKey() {
            return noKey;
        }

        public String getReceivableAmount() {
            return receivableAmount;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getType() {
            return type;
        }
    }
}
