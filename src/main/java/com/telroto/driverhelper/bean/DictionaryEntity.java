/*
 * Carries lookup lists grouped by category in Data, each list made of Dic code and label pairs,
 * with categories for accidents, contracts, driver licenses, finance, insurance and safeguards.
 * Callers pick a category getter and then read getCode and getName from each entry.
 */
package com.telroto.driverhelper.bean;

import java.util.ArrayList;

public class DictionaryEntity extends BaseEntity{

    private Data data;

    public Data getData() { return data; }

    /**
     * Data and Dic are inner (non-static) classes, so constructing either with new requires an
     * enclosing DictionaryEntity instance.
     */
    public class Data{

        private ArrayList<Dic> AccidentCheckItem;
        private ArrayList<Dic> AccidentResponsibilityType;
        private ArrayList<Dic> AccidentType;
        private ArrayList<Dic> ContractType;
        private ArrayList<Dic> DriverLicenseOtherType;
        private ArrayList<Dic> FinancialType;
        private ArrayList<Dic> InsuranceType;
        private ArrayList<Dic> SafeguardType;

        public ArrayList<Dic> getAccidentCheckItem() {
            return AccidentCheckItem;
        }

        public ArrayList<Dic> getAccidentResponsibilityType() {
            return AccidentResponsibilityType;
        }

        public ArrayList<Dic> getAccidentType() {
            return AccidentType;
        }

        public ArrayList<Dic> getContractType() {
            return ContractType;
        }

        public ArrayList<Dic> getDriverLicenseOtherType() {
            return DriverLicenseOtherType;
        }

        public ArrayList<Dic> getFinancialType() {
            return FinancialType;
        }

        public ArrayList<Dic> getInsuranceType() {
            return InsuranceType;
        }

        public ArrayList<Dic> getSafeguardType() {
            return SafeguardType;
        }
    }

    public class Dic{

        private String code;
        private String codeName;

        public String getCode() {
            return code;
        }

        /**
         * Returns the codeName field; there is no separate name field.
         */
        public String getName() {
            return codeName;
        }
    }
}
