/*
 * Expands and collapses the insurance and licence sections of the car info list when a child view
 * in a row is clicked. It reads the section lists and first-item references that CarInfoFragment
 * filled in fetchList. From these it builds a new visible list, always with insurance rows before
 * licence rows, and passes it to the adapter with setNewData. A collapsed section contributes one
 * row and an expanded one contributes all its rows.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telroto.driverhelper.bean.CarInfoEntity;

import java.util.ArrayList;
import java.util.List;

class CarInfoExpandListener implements BaseQuickAdapter.OnItemChildClickListener {
    final CarInfoFragment carInfoFragment;

    CarInfoExpandListener(CarInfoFragment carInfo) {
        this.carInfoFragment = carInfo;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 列表点击
        try {
            // The clicked item's type picks the section, and that item's own expanded flag decides
            // whether the section opens or closes. The other section's state is read from its
            // first item.
            MultiItemEntity item = (MultiItemEntity) carInfoFragment.adapter.getItem(position);
            // 保险信息
            if (item.getItemType() == CarInfoEntity.Insurance) {
                List<MultiItemEntity> mItems = new ArrayList<>();
                CarInfoEntity.InsuranceInfo insInfo = (CarInfoEntity.InsuranceInfo) item;
                // Collapsing keeps only the clicked insurance row and leaves the licence section
                // as it was. For example, with 3 insurance rows and 2 collapsed licences, the list
                // becomes 2 rows.
                if (insInfo.isExpend()) {
                    insInfo.setExpend(false);
                    mItems.add(insInfo);
                    if (carInfoFragment.firstLicense != null) {
                        if (carInfoFragment.firstLicense.isExpend()) {
                            mItems.addAll(carInfoFragment.licenseItems);
                        } else {
                            mItems.add(carInfoFragment.firstLicense);
                        }
                    }
                } else {
                    // Expanding shows every insurance row, then the licence section in its current
                    // state. With 3 insurance rows and 2 expanded licences, the list has 5 rows.
                    insInfo.setExpend(true);
                    mItems.addAll(carInfoFragment.insuranceItems);
                    if (carInfoFragment.firstLicense != null) {
                        if (carInfoFragment.firstLicense.isExpend()) {
                            mItems.addAll(carInfoFragment.licenseItems);
                        } else {
                            mItems.add(carInfoFragment.firstLicense);
                        }
                    }
                }
                carInfoFragment.adapter.setNewData(mItems);
            }
            // 证照信息
            if (item.getItemType() == CarInfoEntity.Licence) {
                List<MultiItemEntity> mItems = new ArrayList<>();
                CarInfoEntity.LicenseInfo licInfo = (CarInfoEntity.LicenseInfo) item;
                if (licInfo.isExpend()) {
                    licInfo.setExpend(false);
                    // The licence case mirrors the insurance case, but the insurance section is
                    // added first so the order stays insurance, then licence.
                    if (carInfoFragment.firstInsurance != null) {
                        if (carInfoFragment.firstInsurance.isExpend()) {
                            mItems.addAll(carInfoFragment.insuranceItems);
                        } else {
                            mItems.add(carInfoFragment.firstInsurance);
                        }
                    }
                    mItems.add(licInfo);
                } else {
                    licInfo.setExpend(true);
                    if (carInfoFragment.firstInsurance != null) {
                        if (carInfoFragment.firstInsurance.isExpend()) {
                            mItems.addAll(carInfoFragment.insuranceItems);
                        } else {
                            mItems.add(carInfoFragment.firstInsurance);
                        }
                    }
                    mItems.addAll(carInfoFragment.licenseItems);
                }
                carInfoFragment.adapter.setNewData(mItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
