/*
 * Adds user feedback on transport failures: it marks the optional EmptyLayout as a network error
 * and shows a toast, then lets the parent log and call onNoData.
 */
package com.telroto.driverhelper.util;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.view.EmptyLayout;

import retrofit2.Call;

public abstract class BaseCallback extends ApiCallback {

    /**
     * Stays null with the no-argument constructor, so a failure then only shows the toast.
     */
    private EmptyLayout emptyLayout;

    protected BaseCallback() {
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        try {
            if (emptyLayout != null) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            AppContext.showToast("请检查网络！");
            super.onFailure(call, t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected BaseCallback(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }
}
