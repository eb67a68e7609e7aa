package com.telroto.driverhelper;

import android.content.SharedPreferences;

import com.telroto.driverhelper.bean.CardEntity;
import com.telroto.driverhelper.bean.UserEntity;

/**
 * Server addresses and the stored session.
 */
public class ApiConfig {

    /**
     * The backend. A setting: the system property "driverhelper.base_url", else the backend on this
     * machine. Absolute and ending in "/", since uploads resolve against it.
     */
    public static final String BASE_URL = System.getProperty("driverhelper.base_url", "http://127.0.0.1:8321/");

    /**
     * Uploaded files and images are served at the server path.
     */
    public static final String URL_FORMAT = BASE_URL + "%s";

    public static void saveUser(UserEntity.User user, String phone, String password) {
        SharedPreferences.Editor editor = AppContext.getPreferences().edit();
        AppContext.userId = user.getId();
        AppContext.contractId = user.getContractId();
        editor.putInt("user_id", user.getId());
        editor.putInt("contract_id", user.getContractId());
        editor.putString("company_id", String.valueOf(user.getCompanyId()));
        editor.putString("carNo", user.getCarNo());
        editor.putString("name", user.getName());
        editor.putString("user_avater", user.getAvatar());
        if (user.getToken() != null) {
            AppContext.token = user.getToken();
            editor.putString("token", user.getToken());
        }
        // A silent re-login passes no phone or password: the stored ones stay.
        if (phone != null) {
            AppContext.phone = phone;
            editor.putString("mobile", phone);
        }
        if (password != null) {
            editor.putString("password", password);
        }
        editor.apply();
    }

    public static void saveDriverId(String driverId) {
        AppContext.driverId = driverId;
        AppContext.getPreferences().edit().putString("driveId", driverId).apply();
    }

    public static void saveCardInfo(CardEntity.Data card) {
        AppContext.bankCardNo = card.getBankCardNo();
        AppContext.getPreferences().edit()
                .putString("bank_card_no", card.getBankCardNo())
                .putString("pay_code", card.getBankCode())
                .putString("id_card", card.getBankcardIdcard())
                .putString("id_holder", card.getUserName())
                .putString("id_mobile", card.getBankcardPhone())
                .apply();
    }

    public static void clearCardInfo() {
        AppContext.bankCardNo = null;
        AppContext.getPreferences().edit().remove("bank_card_no").remove("pay_code")
                .remove("id_card").remove("id_holder").remove("id_mobile").apply();
    }

    public static void saveCardBind(String bindId, boolean hasDk) {
        AppContext.bindId = bindId;
        AppContext.getPreferences().edit().putString("bind_id", bindId).putBoolean("has_dk", hasDk).apply();
    }

    /**
     * Signs out: the session is cleared, so the login screen stays.
     */
    public static void logout() {
        AppContext.userId = 0;
        AppContext.contractId = 0;
        AppContext.token = null;
        AppContext.driverId = null;
        AppContext.getPreferences().edit().remove("user_id").remove("contract_id").remove("token")
                .remove("password").remove("driveId").apply();
        clearCardInfo();
        saveCardBind(null, false);
    }

    /**
     * The image folder last chosen in the picker, "" when none.
     */
    public static String getLastFolder() {
        return AppContext.getPreferences().getString("last_folder", "");
    }
}
