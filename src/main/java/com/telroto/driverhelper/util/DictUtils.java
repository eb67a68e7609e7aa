/*
 * Maps numeric codes to display names using the dictionary and type data held on AppContext. 无 is
 * the fallback for anything unknown, absent or not yet loaded. It also picks bank logo resources,
 * applies shared shadow backgrounds to views, formats dates and builds the parameter map for
 * payment requests.
 */
package com.telroto.driverhelper.util;

import android.graphics.Color;
import android.view.View;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.DictionaryEntity;
import com.telroto.driverhelper.bean.TypeEntity;

import ui.view.shape.ViewShapeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class DictUtils {
    /**
     * infoType selects which dictionary list is searched, and typeCode is compared as a string
     * with each entry's code; e.g. infoType 3 with code 2 looks for "2" among insurance types. A
     * null code, unloaded dictionaryData, or any infoType other than 0 and 2 to 8 gives 无.
     */
    public static String getTypeName(int infoType, Integer typeCode) {
        if (typeCode == null || AppContext.dictionaryData == null) return "无";
        String code = String.valueOf(typeCode);
        switch (infoType) {
            case 2:
                return findDicName(AppContext.dictionaryData.getSafeguardType(), code);
            case 3:
                return findDicName(AppContext.dictionaryData.getInsuranceType(), code);
            case 4:
                return findDicName(AppContext.dictionaryData.getAccidentType(), code);
            case 5:
                return findDicName(AppContext.dictionaryData.getContractType(), code);
            case 6:
                return findDicName(AppContext.dictionaryData.getAccidentResponsibilityType(), code);
            case 7:
                return findDicName(AppContext.dictionaryData.getAccidentCheckItem(), code);
            case 8:
                return findDicName(AppContext.dictionaryData.getDriverLicenseOtherType(), code);
            case 0:
                return findDicName(AppContext.dictionaryData.getFinancialType(), code);
            default:
                return "无";
        }
    }

    /**
     * Same scheme over AppContext.typeData with cases 0 and 2 to 7, so here infoType 8 also gives
     * 无.
     */
    public static String getStatusName(int infoType, Integer statusCode) {
        if (statusCode == null || AppContext.typeData == null) return "无";
        String code = String.valueOf(statusCode);
        switch (infoType) {
            case 2:
                return findTypeName(AppContext.typeData.getSafeguardStatus(), code);
            case 3:
                return findTypeName(AppContext.typeData.getOverDueType(), code);
            case 4:
                return findTypeName(AppContext.typeData.getAccidentStatus(), code);
            case 5:
                return findTypeName(AppContext.typeData.getLicenseType(), code);
            case 6:
                return findTypeName(AppContext.typeData.getAccidentDealStatus(), code);
            case 7:
                return findTypeName(AppContext.typeData.getPayType(), code);
            case 0:
                return findTypeName(AppContext.typeData.getReceiptsStatus(), code);
            default:
                return "无";
        }
    }

    /**
     * Returns the name of the first entry whose code equals code; no match, a null list or an
     * empty list gives 无.
     */
    private static String findDicName(ArrayList<DictionaryEntity.Dic> dics, String code) {
        if (code != null && dics != null && dics.size() > 0) {
            for (DictionaryEntity.Dic dic :
                    dics) {
                if (dic.getCode().equals(code))
                    return dic.getName();
            }
        }
        return "无";
    }

    /**
     * 根据银行缩写返回银行logo
     */
    public static int getBankIconRes(String sn) {
        // The switch turns a recognised short code into 0 to 5, and -1 stays for anything else. A
        // null sn throws NullPointerException, as any switch on a null String does.
        int bankLogoType = -1;
        switch (sn) {
            case "ICBC":
                bankLogoType = 0;
                break;
            case "CMB":
                bankLogoType = 1;
                break;
            case "ABC":
                bankLogoType = 2;
                break;
            case "CCB":
                bankLogoType = 3;
                break;
            case "BOC":
                bankLogoType = 4;
                break;
            case "PSBC":
                bankLogoType = 5;
                break;
            default:
                break;

        }
        // The nested conditional maps that number to a mipmap, with -1 giving the default logo;
        // e.g. "CCB" gives 3 and so ic_bank_jianshe.
        return bankLogoType == -1 ? R.mipmap.ic_bank_default : (bankLogoType == 0 ? R.mipmap.ic_bank_gongshang : (bankLogoType == 1 ? R.mipmap.ic_bank_zhaoshang : (bankLogoType == 2 ? R.mipmap.ic_bank_nongye : (bankLogoType == 3 ? R.mipmap.ic_bank_jianshe : (bankLogoType == 4 ? R.mipmap.ic_bank_zhongguo : R.mipmap.ic_bank_youzheng)))));
    }

    /**
     * Same first-match search as findDicName over type entries, falling back to 无.
     */
    private static String findTypeName(ArrayList<TypeEntity.Type> types, String code) {
        if (code != null && types != null && types.size() > 0) {
            for (TypeEntity.Type type :
                    types) {
                if (type.getCode().equals(code))
                    return type.getName();
            }
        }
        return "无";
    }


    /**
     * Passes 0 as the second argument where setWhiteBackground passes white; all other arguments,
     * including the dp sizes and the "#4dc9d1e4" colour, are the same in both.
     */
    public static void setLightBorder(View v) {
        ViewShapeUtils.setShadowBackground(v, 0, DensityUtils.dpToPx(8.0F), Color.parseColor("#4dc9d1e4"), DensityUtils.dpToPx(10.0F), 0, 0);
    }

    /**
     * month is taken as 0-based and shifted to 1-based, and month and day get a leading zero below
     * 10, while year is not padded; e.g. (2024, 0, 5) gives "2024-01-05".
     */
    public static String formatDate(int year, int month, int day) {
        month++;
        String s = month > 9 ? month + "" : 0 + "" + month;
        String d = day > 9 ? day + "" : 0 + "" + day;
        return year + "-" + s + "-" + d;
    }

    public static void setWhiteBackground(View v) {
        ViewShapeUtils.setShadowBackground(v, Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(8.0F), Color.parseColor("#4dc9d1e4"), DensityUtils.dpToPx(10.0F), 0, 0);
    }

    /**
     * Blank follows isBlank, so text of only spaces, tabs or line breaks also gives 无.
     */
    public static String defaultIfEmpty(String str) {
        return CommonUtils.isBlank(str) ? "无" : str;
    }

    /**
     * Same map as buildPaymentParamsWithKey with no "no_key" entry.
     */
    public static HashMap<String, Object> buildPaymentParams(String txnAmt, int payType) {
        return buildPaymentParamsWithKey(txnAmt, payType, null);
    }

    /**
     * Collects request fields through MapUtils.put. The ids come from AppContext, the amount is
     * used as given, user_type is fixed at 1, and target_companyId comes from the "company_id"
     * preference. "no_key" is added only when key is non-null.
     */
    public static HashMap<String, Object> buildPaymentParamsWithKey(String txnAmt, int payType, String key) {
        HashMap<String, Object> param = new HashMap<>();
        MapUtils.put(param, "bind_id", AppContext.bindId);
        MapUtils.put(param, "user_id", AppContext.userId);
        MapUtils.put(param, "txn_amt", txnAmt);
        MapUtils.put(param, "user_type", 1);
        MapUtils.put(param, "pay_type", payType);
        if (key != null) {
            MapUtils.put(param, "no_key", key);
        }
        MapUtils.put(param, "target_companyId", AppContext.getPreference("company_id"));
        return param;
    }
}
