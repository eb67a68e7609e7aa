// Stand-in for AndPermission; written from the app's calls.
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Permission requests from a fragment through the platform's runtime permission calls. All
 * granted → onGranted at once; else the system is asked through a fragment without a view added
 * to the requesting one, and its answer decides: all granted → onGranted, else onDenied with
 * those refused.
 */
public final class AndPermission {

    static final int REQUEST_CODE = 0x5a5;

    private AndPermission() {
    }

    /** Starts a request from the fragment. */
    public static Request with(Fragment fragment) {
        return new Request(fragment);
    }

    /** One permission request: set permissions and actions, then start(). */
    public static class Request {
        private final Fragment fragment;
        private String[] permissions = new String[0];
        private Action onGranted;
        private Action onDenied;

        Request(Fragment fragment) {
            this.fragment = fragment;
        }

        /** The permissions asked for. */
        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /** The action run when every permission is granted. */
        public Request onGranted(Action onGranted) {
            this.onGranted = onGranted;
            return this;
        }

        /** The action run when some permission is refused. */
        public Request onDenied(Action onDenied) {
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
                answer(new ArrayList<String>());
                return;
            }
            AskFragment ask = new AskFragment();
            ask.request = this;
            ask.asked = missing.toArray(new String[0]);
            fragment.getChildFragmentManager().beginTransaction().add(ask, null).commitNow();
            ask.requestPermissions(ask.asked, REQUEST_CODE);
        }

        /** Runs the action the refused permissions call for. */
        void answer(List<String> refused) {
            if (refused.isEmpty() && onGranted != null) {
                onGranted.onAction(new ArrayList<>(Arrays.asList(permissions)));
            } else if (!refused.isEmpty() && onDenied != null) {
                onDenied.onAction(refused);
            }
        }
    }

    /** Asks the system and hands its answer to the request, then leaves. An empty answer refuses. */
    public static class AskFragment extends Fragment {
        Request request;
        String[] asked = new String[0];

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> refused = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    refused.add(asked[i]);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (request != null && requestCode == REQUEST_CODE) {
                request.answer(refused);
            }
        }
    }
}
