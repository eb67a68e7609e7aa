/*
 * Response holder for one car. Data carries the plate, colour, VIN, image, brand and model, plus
 * lists of licences and insurance policies. LicenseInfo and InsuranceInfo both implement
 * MultiItemEntity, so a multi-type adapter can mix them in one list, with getItemType telling the
 * rows apart. Each row also keeps isFirst and isExpend display flags that callers set through
 * setters.
 */
package com.telroto.driverhelper.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class CarInfoEntity extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Item types returned by getItemType: 1 for a licence row and 2 for an insurance row.
     */
    public static final int Licence = 1;
    public static final int Insurance = 2;

    public static class InsuranceInfo implements MultiItemEntity {
        private String endTime;
        private String insuranceCompanyName;
        private String insuranceNo;
        private Partner partnerObj;
        private String startTime;
        private Integer type;
        private boolean isFirst;
        /**
         * Rows start expanded; setExpend changes this per row, while isFirst stays false until
         * setFirst marks a row.
         */
        private boolean isExpend = true;

        public String getEndTime() {
            return endTime;
        }

        public String getInsuranceCompanyName() {
            return insuranceCompanyName;
        }

        public String getInsuranceNo() {
            return insuranceNo;
        }

        public Partner getPartnerObj() {
            return partnerObj;
        }

        public String getStartTime() {
            return startTime;
        }

        public Integer getType() {
            return type;
        }

        public boolean isExpend() {
            return isExpend;
        }

        public boolean isFirst() {
            return isFirst;
        }

        public void setExpend(boolean expend) {
            isExpend = expend;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        @Override
        public int getItemType() {
            return Insurance;
        }
    }
    public static class LicenseInfo  implements MultiItemEntity {
        private String backImg;
        private String endTime;
        private String frontImg;
        private String licenseNo;
        private String registerTime;
        private Integer type;
        private boolean isFirst;
        /**
         * Like insurance rows, licence rows start expanded.
         */
        private boolean isExpend = true;

        public String getBackImg() {
            return backImg;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFrontImg() {
            return frontImg;
        }

        public String getLicenseNo() {
            return licenseNo;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public int getType() {
            return type;
        }

        public boolean isExpend() {
            return isExpend;
        }

        public boolean isFirst() {
            return isFirst;
        }

        public void setExpend(boolean expend) {
            isExpend = expend;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        @Override
        public int getItemType() {
            return Licence;
        }
    }
    public class Data {
        /**
         * The getters return these lists themselves, so changes a caller makes to them change this
         * entity.
         */
        ArrayList<LicenseInfo> carLicenseList;
        ArrayList<InsuranceInfo> carInsuranceList;
        private String brand;
        private String cx;
        private String carImage;
        private String carNo;
        private String color;
        private String vin;

        public String getCarImage() {
            return carImage;
        }

        public ArrayList<InsuranceInfo> getCarInsuranceList() {
            return carInsuranceList;
        }

        public ArrayList<LicenseInfo> getCarLicenseList() {
            return carLicenseList;
        }

        /**
         * Joins brand and model with a dash, e.g. brand "A" and model "B" give "A-B"; a missing
         * part prints as "null".
         */
        public String getCarModel(){
            return brand+"-"+cx;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getColor() {
            return color;
        }

        public String getVin() {
            return vin;
        }
    }
}
