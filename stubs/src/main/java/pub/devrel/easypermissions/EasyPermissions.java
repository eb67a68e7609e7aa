// Stand-in for easypermissions' EasyPermissions; written from the app's calls.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/** Runtime permission checks and requests through the platform calls. */
public final class EasyPermissions {

    private EasyPermissions() {
    }

    /** True when every one of perms is granted to the app. */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the system for perms under requestCode. When the system says a reason should be shown
     * (the user has refused before), the rationale is shown first and the request follows on OK.
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        boolean explain = false;
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                explain = true;
                break;
            }
        }
        if (!explain) {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton("确定", new RequestOnConfirm(activity, requestCode, perms))
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
    }

    static class RequestOnConfirm implements DialogInterface.OnClickListener {
        final Activity activity;
        final int requestCode;
        final String[] perms;

        RequestOnConfirm(Activity activity, int requestCode, String[] perms) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }
}
