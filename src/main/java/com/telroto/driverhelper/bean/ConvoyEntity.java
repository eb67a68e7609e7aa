/*
 * Declares no fields of its own and only hosts the static Convoy class, a record of captain, code,
 * description, location, name and num strings.
 */
package com.telroto.driverhelper.bean;

public class ConvoyEntity extends BaseEntity{

    public static class Convoy{

        private String captain;
        private String code;
        private String des;
        private String location;
        private String name;
        private String num;

        /**
         * Sets only code and name; captain, des, location and num stay null.
         */
        public Convoy(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCaptain() {
            return captain;
        }

        public String getCode() {
            return code;
        }

        public String getDes() {
            return des;
        }

        public String getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }
    }
}
