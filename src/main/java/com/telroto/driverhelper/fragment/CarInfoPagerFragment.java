/*
 * Builds the five tabs of the car page: car info first, then four RecordListFragment tabs. Each
 * tab gets its own Bundle whose "which" value equals its tab position. The four record tabs also
 * receive zoneId and houseCode copied from this fragment's arguments. When the "change" argument
 * is true, the last tab opens first.
 */
package com.telroto.driverhelper.fragment;

import android.os.Bundle;
import android.view.View;

import com.telroto.driverhelper.base.BaseViewPagerFragment;

import java.util.ArrayList;

/**
 * 我的爱车
 */
public class CarInfoPagerFragment extends BaseViewPagerFragment {

    @Override
    protected void initPages() {
        titles = new String[]{"车辆信息", "违章信息", "事故信息", "维保信息", "合同信息"};
        pageInfos = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt("which", 0);
        pageInfos.add(new PageInfo(CarInfoFragment.class, bundle));

        // Each page gets a new Bundle, because reusing one would leave every page with the values
        // put last.
        bundle = new Bundle();
        bundle.putInt("which", 1);
        // RecordListFragment reads "which" values 1 to 4 as violations, accidents, maintenance and
        // contract, in the same order as the titles.
        bundle.putInt("zoneId", arguments.getInt("zoneId"));
        bundle.putString("houseCode", arguments.getString("houseCode"));
        pageInfos.add(new PageInfo(RecordListFragment.class, bundle));

        bundle = new Bundle();
        bundle.putInt("which", 2);
        bundle.putInt("zoneId", arguments.getInt("zoneId"));
        bundle.putString("houseCode", arguments.getString("houseCode"));
        pageInfos.add(new PageInfo(RecordListFragment.class, bundle));

        bundle = new Bundle();
        bundle.putInt("which", 3);
        bundle.putInt("zoneId", arguments.getInt("zoneId"));
        bundle.putString("houseCode", arguments.getString("houseCode"));
        pageInfos.add(new PageInfo(RecordListFragment.class, bundle));

        bundle = new Bundle();
        bundle.putInt("which", 4);
        bundle.putInt("zoneId", arguments.getInt("zoneId"));
        bundle.putString("houseCode", arguments.getString("houseCode"));
        pageInfos.add(new PageInfo(RecordListFragment.class, bundle));
    }

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);
        if(arguments.getBoolean("change", false)) {
            // Index 4 is the fifth tab, the contract page.
            mTab.setCurrentTab(4);
        }
    }

    @Override
    protected String getTitle() {
        return "我的爱车";
    }
}
