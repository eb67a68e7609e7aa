/*
 * Builds the parameters for each driver-app endpoint and hands them to ApiCalls, which chooses the
 * encoding: form POST, JSON POST, GET with a query map, plain GET or multipart upload. Identity
 * values are read from AppContext at call time (userId, contractId, or the "driveId" and "mobile"
 * preferences), so they must be set before the methods that use them run. Methods only build a
 * Call; the caller executes it. Optional keys are added only under the conditions each method
 * checks, and the paged lists use a fixed page size of 10.
 */
package com.telroto.driverhelper.api;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.util.MapUtils;
import com.telroto.driverhelper.image.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class DriverApi {


    /**
     * Form-encoded POST: the map is sent as given, with no token header.
     */
    public static Call<String> postWithParams(String path, Map<String, String> params) {
        return ApiCalls.postRequest(path, params);
    }

    /**
     * JSON POST: ApiCalls strips null or empty values from params in place and adds from=app
     * before sending.
     */
    public static Call<String> postJsonParams(String path, Map<String, Object> params) {
        return ApiCalls.postJson(path, params);
    }


    public static Call<String> getRequest(String path) {
        return ApiCalls.getRequest(path);
    }


    public static Call<String> submitScore(String time) {
        HashMap<String, String> hashMap = new HashMap<>();

        // eid is the logged-in user's id from AppContext; the score is posted as form fields.
        MapUtils.putParam(hashMap, "eid", AppContext.userId);
        MapUtils.putParam(hashMap, "time", time);

        return ApiCalls.postRequest("score", hashMap);
    }

    public static Call<String> uploadFile(String filePath) {
        try {
            // The file is not read here; OkHttp streams it only when the call runs, so a missing
            // file surfaces then rather than inside this try.
            File file = new File(filePath);

            // FORM gives multipart/form-data encoding; the builder is used only to produce the
            // Part list that ApiCalls.uploadFiles takes.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            file
                    );

            // The file goes under the form field name "files" with its own name as filename, and
            // carries the generic multipart/form-data type set above.
            builder.addFormDataPart("files", file.getName(), requestFile);

            MultipartBody multipartBody = builder.build();

            // Only the parts are passed on, with an empty field map; Retrofit assembles its own
            // multipart body from them.
            List<MultipartBody.Part> parts = multipartBody.parts();

            return ApiCalls.uploadFiles(new HashMap<>(), parts);
        } catch (Exception e) {
            // Any exception is printed and a Call is still returned, built with a null map and
            // null parts, instead of being thrown to the caller.
            e.printStackTrace();
            return ApiCalls.uploadFiles(null, null);
        }
    }

    public static Call<String> getHouseCode(int zoneId) {
        HashMap<String, String> hashMap = new HashMap<>();
        MapUtils.putParam(hashMap, "zoneId", zoneId);

        return ApiCalls.postRequest("user/houseCode", hashMap);
    }

    public static Call<String> getContract() {
        HashMap<String, String> hashMap = new HashMap<>();

        // driverId here comes from the stored "driveId" preference, not from AppContext.userId as
        // in most other methods; id is the current contract.
        MapUtils.putParam(hashMap, "driverId", AppContext.getPreference("driveId"));
        MapUtils.putParam(hashMap, "id", AppContext.contractId);

        // Sent as GET query parameters with the token header; empty values are dropped before
        // sending.
        return ApiCalls.getWithParams("contract/get", hashMap);
    }

    public static Call<String> getDataDictionary() {
        // Plain GET carrying only the "?app" query name and the token header.
        return ApiCalls.getRequest("dataDictionary/all");
    }

    public static Call<String> getPayInfoList() {
        HashMap<String, String> hashMap = new HashMap<>();
        MapUtils.putParam(hashMap, "driverId", AppContext.userId);
        MapUtils.putParam(hashMap, "contractId", AppContext.contractId);

        return ApiCalls.getWithParams("receivable/listPayInfo", hashMap);
    }

    public static Call<String> getWzStatistics() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Filtered by contract only, with no driver id.
        MapUtils.putParam(hashMap, "contractId", AppContext.contractId);

        return ApiCalls.getWithParams("driverWz/getStatistics", hashMap);
    }


    public static Call<String> getNoticeMark() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Same identity pair as getContract: the preference-stored driver id plus the current
        // contract.
        MapUtils.putParam(hashMap, "driverId", AppContext.getPreference("driveId"));
        MapUtils.putParam(hashMap, "contractId", AppContext.contractId);

        return ApiCalls.getWithParams("corner/getNoticeMark", hashMap);
    }

    public static Call<String> getDriverMessages() {
        HashMap<String, String> hashMap = new HashMap<>();
        MapUtils.putParam(hashMap, "driverId", AppContext.getPreference("driveId"));
        // Keyed only by the preference-stored driver id.
        return ApiCalls.getWithParams("driverMessage/list", hashMap);
    }


    /**
     * 通知有关
     */

    public static Call<String> getNotifications() {
        // A form POST, keyed by the current user id under eid.
        HashMap<String, String> hashMap = new HashMap<>();
        MapUtils.putParam(hashMap, "eid", AppContext.userId);

        return ApiCalls.postRequest("notification", hashMap);
    }



    public static Call<String> getOverDueList() {
        HashMap<String, String> hashMap = new HashMap<>();
        MapUtils.putParam(hashMap, "driverId", AppContext.userId);
        MapUtils.putParam(hashMap, "contractId", AppContext.contractId);

        return ApiCalls.getWithParams("driver/getOverDueList", hashMap);
    }


    public static Call<String> getSafeguardListApp() {
        HashMap<String, String> hashMap = new HashMap<>();
        MapUtils.putParam(hashMap, "driverId", AppContext.userId);
        MapUtils.putParam(hashMap, "contractId", AppContext.contractId);

        return ApiCalls.getWithParams("carSafeguard/listApp", hashMap);
    }

    public static Call<String> getAuthZones() {
        HashMap<String, String> hashMap = new HashMap<>();

        MapUtils.putParam(hashMap, "eid", AppContext.userId);
        return ApiCalls.postRequest("authZones", hashMap);
    }

    public static Call<String> getTypes() {
        return ApiCalls.getRequest("type/all");
    }
    public static Call<String> getSysVersion() {
        return ApiCalls.getRequest("sysVersion");
    }


    /**
     * 司机相关
     */
    public static Call<String> getCompany(String mobile) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The mobile number goes out as a GET query parameter, so it appears in the logged URL.
        MapUtils.putParam(hashMap, "mobile", mobile);
        return ApiCalls.getWithParams("driver/getCompany", hashMap);
    }

    public static Call<String> resetPassword(String mobile, String password, String code) {
        // Plain put is used here, but postJson still drops any null or empty value, so a blank
        // code is not sent at all.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("code", code);

        return ApiCalls.postJson("driver/resetPassWord", params);
    }

    public static Call<String> login(String mobile, String password, String companyId) {

        HashMap<String, Object> params = new HashMap<>();
        // The key is spelled passWord here, unlike password in register and resetPassword.
        MapUtils.putParam(params, "mobile", mobile);
        MapUtils.putParam(params, "passWord", password);

        // companyId must not be null, since equals is called on it; an empty string leaves the key
        // out, which postJson would also drop.
        if (!companyId.equals("")) {
            MapUtils.putParam(params, "companyId", companyId);
        }

        return ApiCalls.postJson("driver/login", params);
    }

    public static Call<String> getConsults() {

        HashMap<String, String> hashMap = new HashMap<>();
        MapUtils.putParam(hashMap, "driverId", AppContext.userId);

        return ApiCalls.getWithParams("consult/list", hashMap);
    }

    public static Call<String> register(String mobile, String password, String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("code", code);

        return ApiCalls.postJson("driver/register", params);
    }


    public static Call<String> getCarInfo() {
        HashMap<String, String> hashMap = new HashMap<>();
        MapUtils.putParam(hashMap, "driverId", AppContext.userId);

        return ApiCalls.getWithParams("car/getInfo", hashMap);
    }


    public static Call<String> getReceivable(int arId) {
        HashMap<String, String> hashMap = new HashMap<>();

        // arId is sent as the query parameter id.
        MapUtils.putParam(hashMap, "id", arId);

        return ApiCalls.getWithParams("receivable/get", hashMap);
    }

    public static Call<String> getSafeguardList(boolean notForDriver) {
        HashMap<String, String> hashMap = new HashMap<>();
        MapUtils.putParam(hashMap, "driverId", AppContext.userId);
        MapUtils.putParam(hashMap, "contractId", AppContext.contractId);

        return ApiCalls.getWithParams("carSafeguard/list", hashMap);
    }

    public static Call<String> replacePay(String moneyStr) {
        // user_type is fixed at 1 for every call; the amount stays the string the caller passed.
        int userType = 1;
        HashMap<String, Object> hashMap = new HashMap<>();
        MapUtils.putParam(hashMap, "user_id", AppContext.userId);
        MapUtils.putParam(hashMap, "user_type", userType);
        MapUtils.putParam(hashMap, "trans_money", moneyStr);
        return ApiCalls.postJson("withdraw/replacepay", hashMap);
    }

    /**
     * 修改密码
     */

    public static Call<String> resetEmployeePassword(String oldPwd, String mobile, String newPwd) {

        HashMap<String, String> hashMap = new HashMap<>();

        // orgPwd is included only when an old password is given; null leaves just mobile and the
        // new pwd.
        if (oldPwd != null){

            MapUtils.putParam(hashMap, "orgPwd", oldPwd);
        }

        MapUtils.putParam(hashMap, "mobile", mobile);
        MapUtils.putParam(hashMap, "pwd", newPwd);

        // Form POST without the token header; the passwords travel as form fields and stay out of
        // the log, since postRequest logs only the URL.
        return ApiCalls.postRequest("employee/resetPwd", hashMap);
    }

    public static Call<String> quickLogin(String mobile, String code) {

        // Posted as JSON, so an empty code is removed before sending.
        HashMap<String, Object> hashMap = new HashMap<>();

        MapUtils.putParam(hashMap, "mobile", mobile);
        MapUtils.putParam(hashMap, "code", code);

        return ApiCalls.postJson("driver/quicklogin", hashMap);
    }

    public static Call<String> markNotificationSeen(int nid) {
        HashMap<String, String> hashMap = new HashMap<>();

        MapUtils.putParam(hashMap, "eid", AppContext.userId);
        // nid names the notification and eid the current user.
        MapUtils.putParam(hashMap, "nid", nid);

        return ApiCalls.postRequest("notification/seen", hashMap);
    }


    public static Call<String> getCarAccident(int id) {

        HashMap<String, String> hashMap = new HashMap<>();
        MapUtils.putParam(hashMap, "id", id);

        return ApiCalls.getWithParams("carAccident/get", hashMap);
    }

    public static Call<String> searchScoreEmployee(int groupId) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The groupId argument is sent under the key zoneId.
        MapUtils.putParam(hashMap, "zoneId", groupId);

        return ApiCalls.postRequest("searchScoreEmployee", hashMap);
    }


    public static Call<String> clockIn(int clockJobId, int inScope, double lng, double lat, String clockAddress, String urlList) {
        // Built with MapUtils.newParamMap rather than a plain HashMap, unlike the other methods.
        HashMap<String, String> hashMap = MapUtils.newParamMap();
        MapUtils.putParam(hashMap, "lng", lng);
        MapUtils.putParam(hashMap, "lat", lat);
        MapUtils.putParam(hashMap, "clockAddress", clockAddress);
        MapUtils.putParam(hashMap, "isInScope", inScope);
        MapUtils.putParam(hashMap, "eid", AppContext.userId);

        // Example: clockJobId 5 adds isChoose=1 and clockJobId=5; 0 or a negative id sends neither
        // key.
        if (clockJobId > 0) {
            MapUtils.putParam(hashMap, "isChoose", 1);
            MapUtils.putParam(hashMap, "clockJobId", clockJobId);
        }

        // urlList is sent as a single string under images.
        MapUtils.putParam(hashMap, "images", urlList);

        return ApiCalls.postRequest("clock", hashMap);
    }

    public static Call<String> getDriver(int id) {

        HashMap<String, String> hashMap = new HashMap<>();
        MapUtils.putParam(hashMap, "id", id);

        return ApiCalls.getWithParams("driver/get", hashMap);
    }


    public static Call<String> getWzList(boolean notFilterUnfinished) {
        HashMap<String, String> hashMap = new HashMap<>();

        // true adds status=0; false sends no status key.
        if (notFilterUnfinished) {
            MapUtils.putParam(hashMap, "status", 0);
        }

        MapUtils.putParam(hashMap, "driverId", AppContext.userId);
        MapUtils.putParam(hashMap, "contractId", AppContext.contractId);

        return ApiCalls.getWithParams("driverWz/list1", hashMap);
    }

    public static Call<String> getZhmm(){
        HashMap<String, String> hashMap = new HashMap<>();

        MapUtils.putParam(hashMap, "driverId", AppContext.userId);

        return ApiCalls.getWithParams("payBase/getZhmm", hashMap);
    }

    public static Call<String> getUserWallet(){
        HashMap<String, String> hashMap = new HashMap<>();

        // The wallet lookup sends the user id under userId rather than driverId.
        MapUtils.putParam(hashMap, "userId", AppContext.userId);

        return ApiCalls.getWithParams("payBase/getUserWallet", hashMap);
    }

    public static Call<String> gatherReceipts(String receivableNoKey, String receiptsAmount){
        HashMap<String, Object> hashMap = new HashMap<>();

        MapUtils.putParam(hashMap, "receivableNoKey", receivableNoKey);
        // payWay is fixed at -1; the key and amount are passed through as strings.
        MapUtils.putParam(hashMap, "payWay", -1);
        MapUtils.putParam(hashMap, "receiptsAmount", receiptsAmount);
        return ApiCalls.postJson("receipts/gather", hashMap);
    }

    /**
     * Puts every file into one multipart body; each path is first resolved through
     * ImageUtils.getFilePath before a File is made.
     */
    public static Call<String> uploadFileList(ArrayList<String> filePathList) {
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            for (String filePath : filePathList) {
                File file = new File(ImageUtils.getFilePath(filePath));

                RequestBody requestFile =
                        RequestBody.create(
                                MediaType.parse("multipart/form-data"),
                                file
                        );

                builder.addFormDataPart("files", file.getName(), requestFile);
            }

            // With an empty list, OkHttp's build() throws IllegalStateException because a
            // multipart body needs at least one part; the catch below turns that into the
            // null-argument upload call.
            MultipartBody multipartBody = builder.build();

            List<MultipartBody.Part> parts = multipartBody.parts();

            return ApiCalls.uploadFiles(new HashMap<>(), parts);
        } catch (Exception e) {
            e.printStackTrace();
            return ApiCalls.uploadFiles(null, null);
        }
    }

    public static Call<String> getCarAccidents() {

        HashMap<String, String> hashMap = new HashMap<>();
        MapUtils.putParam(hashMap, "driverId", AppContext.userId);

        return ApiCalls.getWithParams("carAccident/list", hashMap);
    }

    public static Call<String> getUnPayHouseInfo(int zoneId, String lastMonth) {

        HashMap<String, String> hashMap = new HashMap<>();

        MapUtils.putParam(hashMap, "zoneId", zoneId);
        // lastMonth is sent as endTime.
        MapUtils.putParam(hashMap, "endTime", lastMonth);

        return ApiCalls.postRequest("unPayHouseInfo", hashMap);
    }

    /**
     * Same as uploadFileList, but the paths are used as given, without ImageUtils.getFilePath.
     */
    public static Call<String> uploadFilePaths(String[] filePaths) {
        try {

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            for (String filePath : filePaths) {
                File file = new File(filePath);

                RequestBody requestFile =
                        RequestBody.create(
                                MediaType.parse("multipart/form-data"),
                                file
                        );

                builder.addFormDataPart("files", file.getName(), requestFile);
            }

            MultipartBody multipartBody = builder.build();

            List<MultipartBody.Part> parts = multipartBody.parts();

            return ApiCalls.uploadFiles(new HashMap<>(), parts);
        } catch (Exception e) {
            e.printStackTrace();
            return ApiCalls.uploadFiles(null, null);
        }
    }

    public static Call<String> getScoreRank(int scoreGroupId, int taskType, String date, int page) {
        HashMap<String, String> hashMap = new HashMap<>();
        MapUtils.putParam(hashMap, "eid", AppContext.userId);
        // Page size fixed at 10; page is the caller's page number.
        MapUtils.putParam(hashMap, "rows", 10);
        MapUtils.putParam(hashMap, "page", page);
        MapUtils.putParam(hashMap, "time", date);

        // Example: scoreGroupId 3 with taskType 2 adds sysId=3 and scoreJobType=2; a group id of 0
        // or less sends neither, so taskType is then ignored.
        if (scoreGroupId > 0) {
            MapUtils.putParam(hashMap, "sysId", scoreGroupId);
            MapUtils.putParam(hashMap, "scoreJobType", taskType);
        }

        return ApiCalls.postRequest("employeeScoreRank", hashMap);
    }

    public static Call<String> getTargetRule(int scoreGroup, int taskType) {
        HashMap<String, String> hashMap = new HashMap<>();
        // scoreGroup goes out as zoneId.
        MapUtils.putParam(hashMap, "zoneId", scoreGroup);
        MapUtils.putParam(hashMap, "scoreJobType", taskType);

        return ApiCalls.postRequest("targetRule", hashMap);
    }


    public static Call<String> getScoreRecords(int page, int type, String month) {

        HashMap<String, String> hashMap = new HashMap<>();

        // Example: type 2 sends scoreType=2, targetEid and queryTime=month; type 0 sends only
        // optEid, and month is not used.
        if (type > 0) {
            MapUtils.putParam(hashMap, "scoreType", type);
            MapUtils.putParam(hashMap, "targetEid", AppContext.userId);
            MapUtils.putParam(hashMap, "queryTime", month);
        } else {
            MapUtils.putParam(hashMap, "optEid", AppContext.userId);

        }

        MapUtils.putParam(hashMap, "rows", 10);
        MapUtils.putParam(hashMap, "page", page);

        return ApiCalls.postRequest("scoreRecord", hashMap);
    }

    public static Call<String> getDriverAccidents(boolean filterUndealt) {

        HashMap<String, String> hashMap = new HashMap<>();

        if (filterUndealt) {
            // true adds unDealStatus=1; false sends no such key.
            MapUtils.putParam(hashMap, "unDealStatus", 1);
        }

        MapUtils.putParam(hashMap, "driverId", AppContext.userId);
        MapUtils.putParam(hashMap, "contractId", AppContext.contractId);

        return ApiCalls.getWithParams("carAccident/listDriver", hashMap);
    }

    public static Call<String> getHouseInfo(int zoneId, String houseCode) {
        HashMap<String, String> hashMap = new HashMap<>();

        MapUtils.putParam(hashMap, "zoneId", zoneId);
        MapUtils.putParam(hashMap, "houseCode", houseCode);

        return ApiCalls.postRequest("houseInfo", hashMap);
    }


    public static Call<String> forgetPassword(String mobile) {
        HashMap<String, String> hashMap = new HashMap<>();

        MapUtils.putParam(hashMap, "mobile", mobile);

        return ApiCalls.postRequest("employee/forgetPwd", hashMap);
    }


    public static Call<String> getYswList(String timeFrom, String time, int zoneId, String houseCode) {
        HashMap<String, String> hashMap = new HashMap<>();

        MapUtils.putParam(hashMap, "zoneId", zoneId);
        MapUtils.putParam(hashMap, "houseCode", houseCode);

        // Each time bound is added only when non-null; the time argument is sent as timeTo.
        if (timeFrom != null) {
            MapUtils.putParam(hashMap, "timeFrom", timeFrom);
        }

        if (time != null) {
            MapUtils.putParam(hashMap, "timeTo", time);
        }

        return ApiCalls.postRequest("yswsss", hashMap);
    }

    public static Call<String> getBills(String startTime, int page, int billType, int dealType, int zoneId, String houseCode) {

        HashMap<String, String> hashMap = new HashMap<>();

        MapUtils.putParam(hashMap, "zoneId", zoneId);

        if (startTime != null) {
            // startTime is sent under endTime, and only when non-null.
            MapUtils.putParam(hashMap, "endTime", startTime);
        }

        // A billType of 0 or less sends no type key; dealType is always sent as status.
        if (billType > 0) {
            MapUtils.putParam(hashMap, "type", billType);
        }

        MapUtils.putParam(hashMap, "houseCode", houseCode);
        MapUtils.putParam(hashMap, "rows", 10);
        MapUtils.putParam(hashMap, "page", page);
        MapUtils.putParam(hashMap, "status", dealType);

        return ApiCalls.postRequest("bills", hashMap);
    }

    public static Call<String> getBillRemind(int accountGroupId, String detail, boolean filterByDate) {
        HashMap<String, String> hashMap = new HashMap<>();

        MapUtils.putParam(hashMap, "zoneId", accountGroupId);

        // detail is sent as endTime when filterByDate is true and as houseCode otherwise.
        if (filterByDate) {
            MapUtils.putParam(hashMap, "endTime", detail);
        } else {
            MapUtils.putParam(hashMap, "houseCode", detail);
        }

        return ApiCalls.postRequest("billRemind", hashMap);
    }

    public static Call<String> updateDriver(int driverId) {
        HashMap<String, Object> hashMap = new HashMap<>();

        // The id is sent as a string and hasDk as the string "false", not a JSON boolean; mobile
        // comes from the stored preference.
        MapUtils.putParam(hashMap, "id", driverId + "");
        MapUtils.putParam(hashMap, "hasDk", "false");
        MapUtils.putParam(hashMap, "mobile", AppContext.getPreference("mobile"));

        return ApiCalls.postJson("driver/update", hashMap);
    }

}
