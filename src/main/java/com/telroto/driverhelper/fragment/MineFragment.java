/*
 * Shows the driver's profile tab: an avatar and a name read from shared preferences, plus four
 * rows that each open a screen through NavigationUtils.startGeneralActivity. initViews loads the
 * avatar and name. onHiddenChanged reloads the avatar only when the stored URL differs from
 * avatarUrl, the last one applied. Both paths ask MainActivity.instance, when it is non-null, to
 * reload its mark count.
 */
package com.telroto.driverhelper.fragment;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.activity.MainActivity;
import com.telroto.driverhelper.base.BaseFragment;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.DictUtils;
import com.telroto.driverhelper.util.ImageLoader;
import com.telroto.driverhelper.util.NavigationUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment {
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.lShadow)
    View lShadow;

    /**
     * The last stored avatar URL applied to ivAvatar, used to skip reloading an image that has not
     * changed.
     */
    private String avatarUrl;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the tab becomes visible again.
        if (!hidden) {
            MainActivity mainActivity = MainActivity.instance;
            if (mainActivity != null) {
                mainActivity.loadMarkCount();
            }
            SharedPreferences preferences = AppContext.getPreferences();
            // For example, a stored "" with avatarUrl "" means no change and no reload; a new URL
            // is saved and then loaded through formatWithTemplate.
            if (!preferences.getString("user_avater", "").equals(avatarUrl)) {
                avatarUrl = preferences.getString("user_avater", "");
                // A blank URL falls back to the bundled ic_head image.
                if (CommonUtils.isBlank(avatarUrl)) {
                    ivAvatar.setImageResource(R.mipmap.ic_head);
                } else {
                    ImageLoader.loadImage(activity, ivAvatar, CommonUtils.formatWithTemplate(avatarUrl));
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @OnClick({R.id.lPurse, R.id.lSetting, R.id.lCar, R.id.lConsult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lPurse: // 余额
                NavigationUtils.startGeneralActivity(activity, PurseFragment.class);
                break;

            case R.id.lSetting: // 设置
                NavigationUtils.startGeneralActivity(activity, SettingFragment.class);
                break;

            case R.id.lCar: // 车辆信息
                NavigationUtils.startGeneralActivity(activity, CarInfoPagerFragment.class);
                break;

            case R.id.lConsult: // 在线咨询
                NavigationUtils.startGeneralActivity(activity, ChatListFragment.class);
                break;

            default:
                break;
        }
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        SharedPreferences preferences = AppContext.getPreferences();
        // Seeds avatarUrl so the first onHiddenChanged compares against what is already on screen.
        avatarUrl = preferences.getString("user_avater", "");
        if (CommonUtils.isBlank(avatarUrl)) {
            ivAvatar.setImageResource(R.mipmap.ic_head);
        } else {
            ImageLoader.loadImage(activity, ivAvatar, CommonUtils.formatWithTemplate(avatarUrl));
        }
        tvName.setText(preferences.getString("name", ""));
        DictUtils.setWhiteBackground(lShadow);
        MainActivity mainActivity = MainActivity.instance;
        if (mainActivity != null) {
            mainActivity.loadMarkCount();
        }
    }
}
