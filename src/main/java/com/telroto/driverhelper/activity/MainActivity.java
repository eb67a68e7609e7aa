/*
 * Drives the main tabbed screen. initData registers push aliases, builds three bottom tabs and
 * caches theme colours in CommonUtils. It then loads type and dictionary data from the local
 * cache, refreshes both from DriverApi, and requests the notice count. Each data callback receives
 * this activity and the cached JSON, so unchanged responses are not rewritten. onResume repeats
 * the update check and the badge refresh. A static instance lets other code reach the activity
 * until onDestroy.
 */
package com.telroto.driverhelper.activity;

import android.Manifest;
import android.widget.TextView;

import butterknife.BindView;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.activity.nav.BottomBar;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseActivity;
import com.telroto.driverhelper.bean.DictionaryEntity;
import com.telroto.driverhelper.bean.TypeEntity;
import com.telroto.driverhelper.fragment.IndexFragment;
import com.telroto.driverhelper.fragment.MineFragment;
import com.telroto.driverhelper.fragment.ReminderFragment;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.UpdateManager;
import com.igexin.sdk.PushManager;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity {
    public static MainActivity instance;
    @BindView(R.id.tvBadge)
    public TextView tvBadge;
    private UpdateManager appUpdater;
    private BottomBar bottomBar;
    /**
     * This is a per-instance field, so a recreated activity asks once more.
     */
    private boolean storageAsked;

    /**
     * EasyPermissions calls this again once request code 1 is granted, so the update check still
     * runs after the user allows storage access. appUpdater must already be assigned by initData.
     * Storage is asked for once, so a refusal is not asked again on each resume.
     */
    @AfterPermissionGranted(1)
    private void checkUpdate() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            appUpdater.fetchUpdateInfo();
        } else if (!storageAsked) {
            storageAsked = true;
            EasyPermissions.requestPermissions(this, "应用需要以下权限:\n\n" + "访问设备上的数据",
                    1, perms);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        instance = this;
        // Aliases are built from AppContext.driverId and the stored "company_id" preference, for
        // example driverId_42.
        PushManager.getInstance().bindAlias(this, "driverId_" + AppContext.driverId);
        PushManager.getInstance().bindAlias(this, "companyId_" + AppContext.getPreference("company_id"));

        bottomBar = findViewById(R.id.bottom_bar);
        bottomBar.setFirstChecked(1);
        // Tabs are added in the order remind, index, mine, each with an inactive and an active
        // icon.
        bottomBar.setContainer(R.id.fl_container)
                .setTitleColors("#7c90a6", "#3695F7")
                .addItem(ReminderFragment.class, "提醒", R.mipmap.ic_tab_remind, R.mipmap.ic_tab_remind_active)
                .addItem(IndexFragment.class, "首页", R.mipmap.ic_tab_index, R.mipmap.ic_tab_index_active)
                .addItem(MineFragment.class, "我的", R.mipmap.ic_tab_mine, R.mipmap.ic_tab_mine_active)
                .build();

        //检查app更新
        appUpdater = new UpdateManager(this, false);

        // Colours are resolved once here and kept in static CommonUtils fields for other code to
        // use.
        CommonUtils.colorGreen = CommonUtils.getColor(this, R.color.green);
        CommonUtils.colorRed = CommonUtils.getColor(this, R.color.red);
        CommonUtils.colorInfoText = CommonUtils.getColor(this, R.color.infoTextColor);
        CommonUtils.colorText = CommonUtils.getColor(this, R.color.textColor);

        String typeInfoJson = AppContext.readCache("typeInfo");
        // The cached copy fills AppContext.typeData at once. A missing or malformed cache throws
        // here and is caught, which leaves typeData unchanged until TypeInfoCallback stores the
        // server response.
        try {
            AppContext.typeData = AppContext.getJsonParser().fromJson(typeInfoJson, TypeEntity.class).getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cached text goes to the callback, so an identical response does not overwrite the
        // cache.
        DriverApi.getTypes()
                .enqueue(new TypeInfoCallback(MainActivity.this, typeInfoJson));

        String dicInfoJson = AppContext.readCache("dicInfo");
        // The dictionary follows the same cache-then-refresh pattern as the type data.
        try {
            AppContext.dictionaryData = AppContext.getJsonParser().fromJson(dicInfoJson, DictionaryEntity.class).getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        DriverApi.getDataDictionary()
                .enqueue(new DictionaryInfoCallback(MainActivity.this, dicInfoJson));
        loadMarkCount();
    }

    /**
     * Called from initData and from each onResume; MarkCountCallback writes the result into
     * tvBadge.
     */
    public void loadMarkCount() {
        DriverApi.getNoticeMark()
                .enqueue(new MarkCountCallback(MainActivity.this));
    }

    public void setCheckedTab(int index) {
        bottomBar.setCheckedTab(index);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_ui;
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this screen.
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs every time the screen returns, so the update check and the badge count stay
        // current.
        checkUpdate();
        loadMarkCount();
    }
}
