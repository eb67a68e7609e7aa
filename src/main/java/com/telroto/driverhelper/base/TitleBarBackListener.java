package com.telroto.driverhelper.base;

import android.view.View;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

class TitleBarBackListener implements CommonTitleBar.OnTitleBarListener {
    final BaseTitleFragment fragment;

    TitleBarBackListener(BaseTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // The left button and the left text both go back; every other action is ignored.
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON || action == CommonTitleBar.ACTION_LEFT_TEXT) {
            this.fragment.goBack();
        }
    }
}
