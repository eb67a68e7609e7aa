/*
 * Calls the select fragment makes through its fragmentView: load images and report through
 * ResultCallback, read the select and adapter configs, and show progress or the empty state.
 */
package com.telroto.driverhelper.image.selectview;

public interface SelectViewContract {

    interface FragmentView {
        void loadImages(SelectViewContract.ResultCallback callback);
        SelectActivity.Config getConfig();
        SelectActivity.AdapterConfig getAdapterConfig();
        void showProgress();
        void hideProgress();
        void showEmpty();
    }

    interface ResultCallback {
        void onSuccess();
        void onFailure();
    }

}
