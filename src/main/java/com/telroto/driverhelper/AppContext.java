/*
 * Holds the signed-in session in static fields, restores it from the "driverhelper" preferences
 * file at startup, and provides shared helpers that all go through the one application instance.
 * onCreate must run before any static helper is used: the preference, cache and session helpers
 * read instance through getPreferences, and showToast uses it as its context. ApiConfig writes the
 * same keys and fields on login and clears them on logout, so key names must match across both.
 */
package com.telroto.driverhelper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.telroto.driverhelper.api.RawApi;
import com.telroto.driverhelper.bean.DictionaryEntity;
import com.telroto.driverhelper.bean.MarkEntity;
import com.telroto.driverhelper.bean.TypeEntity;
import com.telroto.driverhelper.util.ImageLoader;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The application: the session state, stored preferences and shared helpers.
 */
public class AppContext extends Application {

    /**
     * Set in onCreate; until then it is null, and getPreferences would throw a
     * NullPointerException.
     */
    private static AppContext instance;

    /**
     * Built on the first getApi call and reused after that.
     */
    private static RawApi api;

    private static final Gson gson = new Gson();

    /**
     * Session state mirrored from preferences: onCreate reloads it, ApiConfig.saveUser sets it,
     * and ApiConfig.logout resets it to 0 or null.
     */
    public static int userId;
    public static int contractId;
    public static String token;
    public static String driverId;
    public static String phone;
    public static String bindId;
    public static String bankCardNo;
    public static int loginState;

    public static TypeEntity.Data typeData;
    public static DictionaryEntity.Data dictionaryData;
    public static MarkEntity.Data markData;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // After a logout the removed keys fall back to these defaults, so a cold start sees userId
        // 0 and a null token.
        SharedPreferences preferences = getPreferences();
        userId = preferences.getInt("user_id", 0);
        contractId = preferences.getInt("contract_id", 0);
        token = preferences.getString("token", null);
        driverId = preferences.getString("driveId", null);
        phone = preferences.getString("mobile", null);
        bindId = preferences.getString("bind_id", null);
        bankCardNo = preferences.getString("bank_card_no", null);
        com.scwang.smartrefresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator(new HeaderCreator());
        com.scwang.smartrefresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator(new FooterCreator());
        ImageLoader.requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_head)
                .error(R.mipmap.ic_head);
        PushManager.getInstance().initialize(this);
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static RawApi getApi() {
        if (api == null) {
            // The scalars converter handles String and primitive bodies, so responses can arrive
            // as text for callers to parse with getJsonParser, as ReminderListFragment.fetchList
            // does.
            api = new Retrofit.Builder()
                    .baseUrl(ApiConfig.BASE_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(RawApi.class);
        }
        return api;
    }

    public static Gson getJsonParser() {
        return gson;
    }

    public static SharedPreferences getPreferences() {
        return instance.getSharedPreferences("driverhelper", Context.MODE_PRIVATE);
    }

    public static String getPreference(String key) {
        return getPreferences().getString(key, "");
    }

    public static int getPrefInt(String key) {
        // A missing key reads as "", which fails to parse and gives 0; a stored "15" gives 15.
        try {
            return Integer.parseInt(getPreference(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void setPreference(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static String readCache(String key) {
        // Cache entries share the file under a "cache_" prefix, so key "list" is stored as
        // "cache_list"; an absent entry gives null, not the "" that getPreference returns.
        return getPreferences().getString("cache_" + key, null);
    }

    public static void saveCache(String key, String value) {
        getPreferences().edit().putString("cache_" + key, value).apply();
    }

    public static void showToast(String message) {
        Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
    }
}
