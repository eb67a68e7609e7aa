/*
 * Carries ten code and name lookup lists in Data, one per category, such as accident status,
 * license type, pay status and safeguard status. Each list holds Type entries that expose only a
 * code and a name. Callers choose the category getter and then scan its entries.
 */
package com.telroto.driverhelper.bean;

import java.util.ArrayList;

public class TypeEntity extends BaseEntity{

    private Data data;

    public Data getData() { return data; }

    /**
     * Data and Type are inner classes, so each needs an enclosing TypeEntity instance when built
     * with new; every field has only a getter and stays null until populated.
     */
    public class Data{

        private ArrayList<Type> AccidentDealStatus;
        private ArrayList<Type> AccidentStatus;
        private ArrayList<Type> CarCheckType;
        private ArrayList<Type> LicenseType;
        private ArrayList<Type> ModelType;
        private ArrayList<Type> OverDueType;
        private ArrayList<Type> PayStauts;
        private ArrayList<Type> PayType;
        private ArrayList<Type> ReceiptsStatus;
        private ArrayList<Type> SafeguardStatus;

        public ArrayList<Type> getAccidentDealStatus() {
            return AccidentDealStatus;
        }

        public ArrayList<Type> getAccidentStatus() {
            return AccidentStatus;
        }

        public ArrayList<Type> getCarCheckType() {
            return CarCheckType;
        }

        public ArrayList<Type> getLicenseType() {
            return LicenseType;
        }

        public ArrayList<Type> getModelType() {
            return ModelType;
        }

        public ArrayList<Type> getOverDueType() {
            return OverDueType;
        }

        public ArrayList<Type> getPayStauts() {
            return PayStauts;
        }

        public ArrayList<Type> getPayType() {
            return PayType;
        }

        public ArrayList<Type> getReceiptsStatus() {
            return ReceiptsStatus;
        }

        public ArrayList<Type> getSafeguardStatus() {
            return SafeguardStatus;
        }
    }

    public class Type{

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
