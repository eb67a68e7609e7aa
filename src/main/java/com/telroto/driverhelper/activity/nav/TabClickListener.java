/*
 * Each bottom tab gets its own instance holding its index, and a click passes that index to
 * BottomBar.select.
 */
package com.telroto.driverhelper.activity.nav;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final BottomBar bottomBar;
    final int index;

    TabClickListener(BottomBar bottomBar, int index) {
        this.bottomBar = bottomBar;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        bottomBar.select(index);
    }
}
