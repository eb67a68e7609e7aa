// Stand-in for AndPermission (short name c_2); written from the app's calls.
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Permission requests from a fragment through the platform's runtime permission calls. The
 * system's answer is not forwarded here, so: all granted → onGranted at once; some not granted
 * and not yet asked from this fragment's activity → the system is asked and nothing is called;
 * asked before and still not granted → onDenied with those not granted.
 */
public final class c_2 {

    static final int REQUEST_CODE = 0x5a5;
    /** Permissions already asked for, per host activity. */
    static final Map<Object, Set<String>> ASKED = new WeakHashMap<>();

    private c_2() {
    }

    /** Starts a request from the fragment. */
    public static Request b(Fragment fragment) {
        return new Request(fragment);
    }

    /** One permission request: set permissions and actions, then start(). */
    public static class Request {
        private final Fragment fragment;
        private String[] permissions = new String[0];
        private a_2 onGranted;
        private a_2 onDenied;

        Request(Fragment fragment) {
            this.fragment = fragment;
        }

        /** The permissions asked for. */
        public Request a(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /** The action run when every permission is granted. */
        public Request a(a_2 onGranted) {
            this.onGranted = onGranted;
            return this;
        }

        /** The action run when some permission is refused. */
        public Request b(a_2 onDenied) {
            this.onDenied = onDenied;
            return this;
        }

        public void start() {
            Context context = fragment.getContext();
            List<String> missing = new ArrayList<>();
            for (String perm : permissions) {
                if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(perm);
                }
            }
            if (missing.isEmpty()) {
                if (onGranted != null) {
                    onGranted.a(new ArrayList<>(Arrays.asList(permissions)));
                }
                return;
            }
            Set<String> asked = ASKED.get(fragment.getActivity());
            if (asked == null) {
                asked = new HashSet<>();
                ASKED.put(fragment.getActivity(), asked);
            }
            if (!asked.containsAll(missing)) {
                asked.addAll(missing);
                fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
                return;
            }
            if (onDenied != null) {
                onDenied.a(missing);
            }
        }
    }
}
