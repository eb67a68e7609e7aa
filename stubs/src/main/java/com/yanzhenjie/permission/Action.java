// Stand-in for AndPermission's Action; written from the app's calls.
package com.yanzhenjie.permission;

import java.util.List;

/** Called with the permissions a request was granted or denied. */
public interface Action {
    void onAction(List<String> permissions);
}
