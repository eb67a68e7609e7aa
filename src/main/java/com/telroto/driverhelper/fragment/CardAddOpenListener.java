/*
 * Click handler that replaces the card fragment's current content with a new card-add fragment
 * through switchFragment.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

class CardAddOpenListener implements View.OnClickListener {

    final CardFragment fragment;

    CardAddOpenListener(CardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.switchFragment(this.fragment.getFragment(), new CardAddFragment());
    }
}
