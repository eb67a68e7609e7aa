/*
 * Declares the Retrofit interface the ApiCalls helpers call. Every method returns a Call<String>,
 * and all but the upload take a full URL through @Url instead of a fixed path. Only the GET and
 * JSON methods declare the token header.
 */
package com.telroto.driverhelper.api;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.QueryName;
import retrofit2.http.Url;

/**
 *基本各种网络请求类型定义
 */
public interface RawApi {
    @GET
    Call<String> getByName(@Header("token") String token, @Url String url, @QueryName String name);

    @GET
    Call<String> getWithQueryMap(@Header("token") String token, @Url String url, @QueryMap Map<String, String> params);

    @POST
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<String> postBody(@Header("token") String token, @Url String url, @Body RequestBody json);

    /**
     * Form fields only; no token header parameter.
     */
    @POST
    @FormUrlEncoded
    Call<String> postFormFields(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The fixed relative path resolves against the client's base URL; no token header.
     */
    @Multipart
    @POST("file/upload")
    Call<String> uploadFileParts(@PartMap Map<String, String> params, @Part List<MultipartBody.Part> files);

}
