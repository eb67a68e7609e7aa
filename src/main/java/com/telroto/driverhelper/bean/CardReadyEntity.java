/*
 * Response holder that adds an errMsg string and a Data with three identifiers, business_no,
 * trans_id and unique_code, to BaseEntity's code and message; the getters keep the fields'
 * snake_case names.
 */
package com.telroto.driverhelper.bean;

public class CardReadyEntity extends BaseEntity {
    private Data data;
    private String errMsg;

    public Data getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public class Data {
        private String business_no;
        private String trans_id;
        private String unique_code;

        public String getBusiness_no() {
            return business_no;
        }

        public String getTrans_id() {
            return trans_id;
        }

        public String getUnique_code() {
            return unique_code;
        }
    }
}
