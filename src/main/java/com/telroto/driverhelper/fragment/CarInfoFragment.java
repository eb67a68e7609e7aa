/*
 * Loads the driver's car information and shows it as a header view above a list of insurance and
 * licence rows. fetchList builds the header and fills the package-visible section lists and
 * first-item fields. CarInfoExpandListener, attached in initViews, later reads those fields to
 * rebuild the list. The first list returned holds every row of both sections.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.adapter.CarInfoAdapter;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseRecyclerFragment;
import com.telroto.driverhelper.bean.CarInfoEntity;
import com.telroto.driverhelper.view.ViewCar;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: CarInfoFragment
 * @Description: 车辆信息
 */
public class CarInfoFragment extends BaseRecyclerFragment {
    ViewCar carView;
    List<MultiItemEntity> insuranceItems;
    List<MultiItemEntity> licenseItems;
    private List<MultiItemEntity> allItems;

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new CarInfoAdapter();
    }

    @Override
    protected void handleItemAction(int position, Object clickObject) {
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected List fetchList(String response) {
        CarInfoEntity rsp = AppContext.getJsonParser().fromJson(response, CarInfoEntity.class);
        // A new list is made on each call. When the response has no data, an empty list is
        // returned and the earlier header and section lists stay as they were.
        allItems = new ArrayList<>();
        if (rsp.getData() != null) {
            // The header view is built from each load; a refresh replaces the earlier one.
            if (carView != null) {
                adapter.removeHeaderView(carView);
            }
            carView = new ViewCar(hostActivity, rsp.getData());
            adapter.addHeaderView(carView);
            insuranceItems = new ArrayList<>();
            licenseItems = new ArrayList<>();
            // These are cleared before refilling so that a section that comes back empty does not
            // keep the previous load's first item.
            firstInsurance = null;
            firstLicense = null;
            if (rsp.getData().getCarInsuranceList().size() > 0) {
                firstInsurance = rsp.getData().getCarInsuranceList().get(0);
                firstInsurance.setFirst(true);
            }
            if (rsp.getData().getCarLicenseList().size() > 0) {
                firstLicense = rsp.getData().getCarLicenseList().get(0);
                firstLicense.setFirst(true);
            }
            // Insurance rows go in before licence rows, the same order the expand listener
            // rebuilds.
            for (CarInfoEntity.InsuranceInfo info : rsp.getData().getCarInsuranceList()) {
                allItems.add(info);
                insuranceItems.add(info);
            }
            for (CarInfoEntity.LicenseInfo info : rsp.getData().getCarLicenseList()) {
                allItems.add(info);
                licenseItems.add(info);
            }
        }
        return allItems;
    }

    @Override
    protected void setRefreshing(boolean isLoadMore) {
        super.setRefreshing(isLoadMore);
        DriverApi.getCarInfo().enqueue(stateController);
    }

    /**
     * These are set in fetchList and stay null when the matching section is empty; the expand
     * listener checks for null before using them.
     */
    CarInfoEntity.InsuranceInfo firstInsurance;
    CarInfoEntity.LicenseInfo firstLicense;

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);
        this.hideTitleBar();
        // A child-click listener is used, so only clicks on child views inside a row toggle a
        // section; the item-click hook above does nothing.
        adapter.setOnItemChildClickListener(new CarInfoExpandListener(this));
    }
}
