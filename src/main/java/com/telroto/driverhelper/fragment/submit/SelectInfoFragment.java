/*
 * Lets the user pick one entry from a list and returns its id and label to the fragment that
 * opened it. The type argument picks the source: 1 takes the driver-license types from
 * AppContext's dictionary data, 3 takes a fixed pair of card kinds, and any other type requests
 * url through stateController. Of the fetched responses, fetchList turns only type 2 into entries.
 * A tap sends the choice back through the target fragment's onActivityResult and then closes the
 * screen.
 */
package com.telroto.driverhelper.fragment.submit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.adapter.InfoAdapter;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseRecyclerFragment;
import com.telroto.driverhelper.bean.DictionaryEntity;
import com.telroto.driverhelper.bean.Info;
import com.telroto.driverhelper.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectInfoFragment extends BaseRecyclerFragment {

    String url;
    int type;

    public SelectInfoFragment() {
    }

    @Override
    protected void initViews(final View view) {
        // When absent, the arguments default to type 0 and an empty url.
        type = arguments.getInt("type", 0);
        url = arguments.getString("url", "");
        super.initViews(view);
        String title = "";
        // Any other type, 2 included, leaves the centre title empty.
        switch (type) {
            case 1:
                title = "选择证件类型";
                break;
            case 3:
                title = "选择卡类型";
                break;
        }
        setCenterText(title);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new InfoAdapter(true);
    }

    @Override
    protected void handleItemAction(final int position, final Object item) {
        Info i = (Info) item;
        Intent intent = new Intent();
        intent.putExtra("id", i.getId());
        intent.putExtra("info", i.getLeft());
        // The result goes straight to the target fragment with RESULT_OK and its request code. For
        // example, UpdateIdentityFragment reads request code 1 as a new license type and label.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        hostActivity.onBackPressed();
    }

    @Override
    protected List fetchList(final String response) {
        JSONArray jsonArray = CommonUtils.parseDataArray(response);
        List<Info> infos = new ArrayList<>();
        // Any type other than 2 yields an empty list. For type 2, each entry takes the item's id
        // and name, which become 0 and empty text when missing.
        if (type == 2) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                infos.add(new Info(item.optInt("id"), item.optString("name")));
            }
        }

        return infos;
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected void setRefreshing(final boolean refreshing) {
        // The base refresh runs first. Types 1 and 3 then replace the adapter data at once and
        // hide the error layout, with no request.
        super.setRefreshing(refreshing);
        try {
            if (type == 1) {
                List<Info> infoList = new ArrayList<>();
                for (DictionaryEntity.Dic dic : AppContext.dictionaryData.getDriverLicenseOtherType()) {
                    // A dictionary code that is not a number throws NumberFormatException, which
                    // is caught below, so the list is left unchanged.
                    infoList.add(new Info(Integer.parseInt(dic.getCode()), dic.getName()));
                }
                adapter.setNewData(infoList);
                hideErrorLayout();
            } else if (type == 3) {
                List<Info> infoList = new ArrayList<>();
                infoList.add(new Info(101, "借记卡"));
                infoList.add(new Info(102, "信用卡"));
                adapter.setNewData(infoList);
                hideErrorLayout();
            } else {
                DriverApi.getRequest(url).enqueue(stateController);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
