/*
 * Handles wallet title bar clicks. Only action codes 1 and 2 lead to the host activity's back
 * handling, and every other code is ignored.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 钱包的标题栏
 */
class PurseTitleBarListener implements CommonTitleBar.OnTitleBarListener {
    final PurseFragment purse;

    PurseTitleBarListener(PurseFragment purse) {
        this.purse = purse;
    }

    @Override
    public void onClicked(View view, int which, String value) {
        // 左侧按钮或左侧文字：返回
        if (which == 2 || which == 1) {
            purse.activity.onBackPressed();
        }
    }
}
