/*
 * Splits results the same way as ApiCallback but hands them to a Listener instead of abstract
 * methods. A non-null body reaches onSuccess, and a failure or null body reaches onNoData.
 */
package com.telroto.driverhelper.util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListenerCallback implements Callback<String> {

    public interface Listener {
        void onSuccess(String ret);

        void onNoData();
    }

    private Listener listener;

    /**
     * The listener is dereferenced without a check on every result, so it must not be null.
     */
    public ListenerCallback(Listener listener) {
        this.listener = listener;
    }


    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Logger.logError(t.getMessage());
        listener.onNoData();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.body() != null) {
            listener.onSuccess(response.body());
        } else {
            listener.onNoData();
        }
    }
}
