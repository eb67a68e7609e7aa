/*
 * Click handler on the chat list that swaps the list's current fragment for a new QuestionFragment
 * through the switchFragment helper.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import com.telroto.driverhelper.fragment.submit.QuestionFragment;

class QuestionOpenListener implements View.OnClickListener {

    final ChatListFragment fragment;

    QuestionOpenListener(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.switchFragment(this.fragment.getFragment(), new QuestionFragment());
    }
}
