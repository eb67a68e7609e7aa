// Stand-in for AndPermission's Action (short name a_2); written from the app's calls.
package com.yanzhenjie.permission;

import java.util.List;

/** Called with the permissions a request was granted or denied. */
public interface a_2 {
    void a(List<String> permissions);
}
