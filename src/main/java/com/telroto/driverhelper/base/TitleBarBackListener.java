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
        // Action values 1 and 2 both go back; every other action is ignored.
        if (action == 2 || action == 1) {
            this.fragment.goBack();
        }
    }
}
