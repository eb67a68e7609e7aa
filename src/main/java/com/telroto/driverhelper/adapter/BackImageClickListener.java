/*
 * Opens the licence's back image in the image pager when its thumbnail is tapped. The stored path
 * is expanded through CommonUtils.formatWithTemplate first.
 */
package com.telroto.driverhelper.adapter;

import android.view.View;

import com.telroto.driverhelper.bean.CarInfoEntity;
import com.telroto.driverhelper.image.ImagePagerLauncher;
import com.telroto.driverhelper.util.CommonUtils;

class BackImageClickListener implements View.OnClickListener {
    final CarInfoAdapter adapter;
    final CarInfoEntity.LicenseInfo licenseInfo;

    BackImageClickListener(CarInfoAdapter adapter, CarInfoEntity.LicenseInfo licenseInfo) {
        this.adapter = adapter;
        this.licenseInfo = licenseInfo;
    }

    @Override
    public void onClick(View v) {
        // The licence is read when the click happens, so the current item's image is opened.
        ImagePagerLauncher.openUrl(adapter.mContext,
                CommonUtils.formatWithTemplate(licenseInfo.getBackImg()));
    }
}
