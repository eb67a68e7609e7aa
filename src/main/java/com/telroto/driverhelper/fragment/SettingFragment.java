/*
 * Runs a settings screen. initViews shows the cache size and version name, and clicks open
 * password change, withholding or about, clear the cache, or sign out. The cache size is the
 * recursive sum of file lengths in the internal cache directory, plus the external one when
 * storage is mounted, formatted by formatSize; clearing deletes those same directories. Sign-out
 * logs out through ApiConfig, opens GeneralActivity, and finishes MainActivity.instance when set
 * and then the host activity.
 */
package com.telroto.driverhelper.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telroto.driverhelper.ApiConfig;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.activity.GeneralActivity;
import com.telroto.driverhelper.activity.MainActivity;
import com.telroto.driverhelper.base.BaseTitleFragment;
import com.telroto.driverhelper.fragment.submit.WithholdFragment;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.VersionUtils;

import java.io.File;
import java.math.BigDecimal;

public class SettingFragment extends BaseTitleFragment {

    @BindView(R.id.tvCache)
    TextView tvCache;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected String getTitle() {
        return "设置";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_setting;
    }


    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            // getCacheSize declares Exception, so on failure tvCache keeps its layout text and
            // only the stack trace is printed.
            tvCache.setText(getCacheSize(hostActivity.getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvVersion.setText(VersionUtils.getVersionName());

    }

    @OnClick({R.id.btn_sign_out, R.id.lWithhold, R.id.lCache, R.id.lAbout, R.id.lAlter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lAlter:
                // The stored mobile preference goes to PwdAlterFragment under the key "mobile".
                Bundle bundle = new Bundle();
                bundle.putString("mobile", AppContext.getPreference("mobile"));
                switchFragmentWithArgs(this, new PwdAlterFragment(), bundle);
                break;
            case R.id.lWithhold:
                switchFragment(this, new WithholdFragment());
                break;
            case R.id.lCache:
                try {
                    clearCache(hostActivity.getApplicationContext());
                    // The label is set to 0K directly instead of being measured again after
                    // clearing.
                    tvCache.setText("0K");
                    AppContext.showToast("清除成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_sign_out:
                ApiConfig.logout();
                CommonUtils.openActivity(hostActivity, GeneralActivity.class);
                // MainActivity.instance is a static reference that may be null, so it is finished
                // only when present; the host activity is finished in either case.
                Activity mainActivity = MainActivity.instance;
                if (mainActivity != null) {
                    mainActivity.finish();
                }
                hostActivity.finish();
                break;
            case R.id.lAbout:
                switchFragment(this, new AboutUsFragment());
                break;
            default:
                break;
        }
    }

    /**
     * Sums file lengths recursively under dir. For a null dir, or when listFiles returns null for
     * a non-directory or an I/O error, the exception is caught and the sum so far is returned,
     * here 0.
     */
    public static long getDirSize(File dir) throws Exception {
        long dirSize = 0;
        try {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    dirSize += getDirSize(file);
                } else {
                    dirSize += file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirSize;
    }

    public static void clearCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes children depth first because File.delete removes only empty directories. It returns
     * false at the first child that cannot be deleted and for a null dir; a plain file is simply
     * deleted.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }

    /**
     * Converts bytes to a two-decimal string rounded HALF_UP; anything below 1024 bytes gives 0K.
     * Example: 1572864 bytes gives temp 1536 KB, and 1536/1024 is not below 1, but 1536/1048576
     * is, so temp becomes 1.5 and the result is 1.50M.
     */
    public static String formatSize(double size) {
        double f = 1024.0;

        double temp = size / f;
        if (temp < 1) {
            return "0K";
        }
        String unit;
        if (temp / f < 1) {
            unit = "K";

        } else if (temp / (f * f) < 1) {
            temp = temp / f;
            unit = "M";

        } else if (temp / (f * f * f) < 1) {
            temp = temp / (f * f);
            unit = "GB";

        } else {
            temp = temp / (f * f * f);
            // The TB branch builds the BigDecimal from the double itself, not through
            // Double.toString, and returns early.
            return new BigDecimal(temp).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "TB";
        }
        BigDecimal mData = new BigDecimal(Double.toString(temp));
        String result = mData.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + unit;
        return result;
    }

    /**
     * The external cache counts only when storage is mounted, the same condition clearCache uses,
     * so the shown size covers what clearing removes.
     */
    public static String getCacheSize(Context context) throws Exception {
        long cacheSize = 0;
        cacheSize += getDirSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getDirSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }


}
