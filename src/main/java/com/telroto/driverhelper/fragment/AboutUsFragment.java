/*
 * Shows the about screen; after the base initViews runs, the two bound text views get the app name
 * with its version and an about heading.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.base.BaseTitleFragment;
import com.telroto.driverhelper.util.VersionUtils;

public class AboutUsFragment extends BaseTitleFragment {
    @BindView(R.id.version_textview)
    TextView versionTextView;
    @BindView(R.id.title_textview)
    TextView titleTextView;

    @Override
    protected void initViews(View fragmentRootView) {
        super.initViews(fragmentRootView);
        // No space goes around the V, so an app name "Helper" with version name "1.2" gives
        // "HelperV1.2".
        versionTextView.setText(getResources().getString(R.string.app_name) + "V" + VersionUtils.getVersionName());
        titleTextView.setText("关于" + getResources().getString(R.string.app_name));
    }

    @Override
    protected String getTitle() {
        return "关于我们";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_about_us;
    }

}
