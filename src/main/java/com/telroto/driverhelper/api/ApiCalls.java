/*
 * Turns a relative path and a parameter map into an unexecuted Retrofit Call on the shared client
 * from AppContext, as a plain GET, a GET with a query map, a form POST, a JSON POST or a multipart
 * upload. Each method logs its method and URL through logRequest before creating the call. The
 * JSON and query-map helpers drop null or empty values from the caller's map in place and add
 * from=app.
 */
package com.telroto.driverhelper.api;

import static com.telroto.driverhelper.ApiConfig.BASE_URL;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.util.MapUtils;
import com.telroto.driverhelper.util.Logger;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/***
 *基础API请求类集合
 */
public class ApiCalls {

    public static Call<String> getRequest(String path) {

        logRequest("GET " + BASE_URL + path);

        // The "app" argument is a bare query name, so the URL gains "?app" with no value; the
        // token travels in a header.
        return AppContext.getApi().getByName(AppContext.token, BASE_URL + path, "app");
    }

    public static Call<String> postRequest(String path, Map<String, String> map) {

        // parameters may hold passwords or codes, so they are not logged
        logRequest("POST " + BASE_URL + path);

        // Unlike the JSON and query-map paths, form posts send no token header and the map goes
        // out unfiltered, without from=app.
        return AppContext.getApi().postFormFields(BASE_URL + path, map);
    }

    public static Call<String> postJson(String path, Map<String, Object> map) {
        String json;


        // parameters may hold passwords or codes, so they are not logged
        logRequest("POST " + BASE_URL + path);

        // Removal goes through the iterator because calling map.remove while iterating keySet
        // would throw ConcurrentModificationException; the caller's map is changed.
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {//remove empty params
            String key = iterator.next();
            Object value = map.get(key);
            if (value == null || "".equals(value.toString())) {
                iterator.remove();
            }
        }

        // Added after filtering, so a map holding mobile and an empty code is sent as JSON with
        // only mobile and from.
        map.put("from", "app");

        Gson gson = new Gson();
        json = gson.toJson(map);

        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), json);

        return AppContext.getApi().postBody(AppContext.token, BASE_URL + path, body);
    }

    public static Call<String> getWithParams(String path, Map<String, String> map) {

        // The logged query string is built before filtering, so it still shows empty values and
        // lacks from=app.
        logRequest("GET " + BASE_URL + path + "?" + MapUtils.toQueryString(map));

        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {//remove empty params
            String key = iterator.next();
            Object value = map.get(key);
            if (value == null || "".equals(value.toString())) {
                iterator.remove();
            }
        }
        map.put("from", "app");
        return AppContext.getApi().getWithQueryMap(AppContext.token, BASE_URL + path, map);
    }

    public static void logRequest(String message) {
        Logger.logInfoWithTag("BaseApi", message);
    }

    public static Call<String> uploadFiles( Map<String, String> map, List<MultipartBody.Part> files) {

        logRequest("POST " + BASE_URL + "file/upload");

        return AppContext.getApi().uploadFileParts(map, files);
    }

}
