package com.telroto.driverhelper.fragment.submit;

import com.telroto.driverhelper.bean.CODE;
import com.telroto.driverhelper.util.CountCallback;
import com.telroto.driverhelper.util.EventBusUtils;

class QuestionFragmentListener implements CountCallback {
    final QuestionFragment fragment;

    QuestionFragmentListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    /**
     * Every progress call posts event chat_list. The max value is not used.
     */
    @Override
    public void onProgress(final int max) {
        EventBusUtils.postEvent(CODE.chat_list);
    }
}
