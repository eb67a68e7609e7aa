/*
 * Holds a company-list result: a list of DataBean records plus error and success flags, each with
 * a plain getter and setter so any caller can fill and read it. DataBean pairs a company id and
 * name with a driver id and mobile number, and most of its other fields are typed Object. Nothing
 * here validates input or ties the flags to the list, so error and success can both be true or
 * both be false.
 */
package com.telroto.driverhelper.bean;

import java.util.List;

public class CompanyBean extends BaseEntity {

    /**
     * Null until setData is called; getData hands back the stored list itself, so a caller that
     * modifies it changes this bean's contents.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Defaults to false and is set independently of success, so callers should not read one as the
     * negation of the other.
     */
    private boolean error;

    public boolean isError() {
        return error;
    }

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it can be created without a CompanyBean instance; it has only the default
     * constructor, so every field starts null until its setter runs.
     */
    public static class DataBean {

        private String companyId;
        private String companyName;
        /**
         * These Object-typed fields accept any value and their getters return it unchanged, so a
         * caller must check the runtime type before casting or get a ClassCastException.
         */
        private Object createTime;
        private Object createMan;
        private Object updateTime;
        private Object updateMan;
        private String driverId;
        private String mobile;
        private Object from;
        private Object id;
        private Object authCompanyIds;
        private Object token;
        private Object orgPassWord;
        private Object status;
        private Object password;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getCreateMan() {
            return createMan;
        }

        public void setCreateMan(Object createMan) {
            this.createMan = createMan;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getUpdateMan() {
            return updateMan;
        }

        public void setUpdateMan(Object updateMan) {
            this.updateMan = updateMan;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public Object getFrom() {
            return from;
        }

        public void setFrom(Object from) {
            this.from = from;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getAuthCompanyIds() {
            return authCompanyIds;
        }

        public void setAuthCompanyIds(Object authCompanyIds) {
            this.authCompanyIds = authCompanyIds;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getOrgPassWord() {
            return orgPassWord;
        }

        public void setOrgPassWord(Object orgPassWord) {
            this.orgPassWord = orgPassWord;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }
    }
}
