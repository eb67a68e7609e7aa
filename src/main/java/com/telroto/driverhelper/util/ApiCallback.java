/*
 * Turns a Retrofit string callback into two outcomes. A non-null body goes to onSuccess. A
 * transport failure or a null body goes to onNoData, so each call reaches exactly one of them.
 */
package com.telroto.driverhelper.util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback implements Callback<String> {
    public abstract void onSuccess(String ret);

    public abstract void onNoData();

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Logger.logError(t.getMessage());
        onNoData();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Logger.logError("ret:" + response.body());
        if (response.body() != null) {
            onSuccess(response.body());
        } else {
            onNoData();
        }
    }
}
