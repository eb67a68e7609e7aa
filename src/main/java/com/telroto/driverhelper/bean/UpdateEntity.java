/*
 * Carries update information in Update: an int build number, a description, a URL, a version
 * string and an int enforce value.
 */
package com.telroto.driverhelper.bean;

public class UpdateEntity extends BaseEntity{

    private Update data;

    public Update getData() { return data; }

    public class Update{

        private int androidBuild;
        private String androidDesc;
        private String androidUrl;
        private String androidVersion;
        private int enforce;

        /**
         * Getter names differ from field names: getAndroid_build reads androidBuild and
         * getAversion reads androidVersion. Only the description, URL and version have setters,
         * while build and enforce are read-only here.
         */
        public int getAndroid_build() {
            return androidBuild;
        }

        public String getAndroid_desc() {
            return androidDesc;
        }

        public String getAndroid_url() {
            return androidUrl;
        }

        public String getAversion() {
            return androidVersion;
        }

        public int getEnforce() {
            return enforce;
        }

        public void setAndroid_desc(String androidDesc) {
            this.androidDesc = androidDesc;
        }

        public void setAndroid_url(String androidUrl) {
            this.androidUrl = androidUrl;
        }

        public void setAversion(String androidVersion) {
            this.androidVersion = androidVersion;
        }
    }
}
