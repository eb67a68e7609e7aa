/*
 * Wraps one User: avatar, car number, company and contract ids as ints, a hasDk flag, mobile,
 * name, an int role and a token, plus whatever Base provides.
 */
package com.telroto.driverhelper.bean;

public class UserEntity extends BaseEntity{

    private User data;

    public User getData() {
        return data;
    }

    /**
     * Inner class, so new needs an enclosing UserEntity; with no constructor or setters, each
     * field keeps its default of null, 0 or false until populated.
     */
    public class User extends Base{

        private String avatar;
        private String carNo;
        private int companyId;
        private int contractId;
        private boolean hasDk;
        private String mobile;
        private String name;
        private int role;
        private String token;

        public String getAvatar() {
            return avatar;
        }

        public String getCarNo() {
            return carNo;
        }

        public int getCompanyId() {
            return companyId;
        }

        public int getContractId() {
            return contractId;
        }

        public boolean getHasDk() {
            return hasDk;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public int getRole() {
            return role;
        }

        public String getToken() {
            return token;
        }
    }
}
