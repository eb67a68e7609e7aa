/*
 * Shows one message passed in the arguments under "item": its title, its formatted creation day,
 * and its HTML body in a WebView. initViews reads message, so it relies on parseArguments having
 * stored the message before it runs.
 */
package com.telroto.driverhelper.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.base.BaseTitleFragment;
import com.telroto.driverhelper.bean.MessageEntity;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.view.EmptyLayout;

/**
 * 公告详情
 */
public class NoticeDetailFragment extends BaseTitleFragment {
    @BindView(R.id.tvTitleSub)
    TextView tvTitleSub;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.mErrorLayout)
    EmptyLayout mErrorLayout;

    private MessageEntity.Message message;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_notice_detail;
    }

    @Override
    protected String getTitle() {
        return "公告详情";
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        // JavaScript is turned on before the content is loaded, so scripts in the body can run.
        webView.getSettings().setJavaScriptEnabled(true);
        tvTitleSub.setText(message.getTitle());
        tvTime.setText(CommonUtils.formatDay(message.getCreateTime()));
        // loadData treats the content string as the page itself with UTF-8 encoding, not as a URL
        // to fetch.
        webView.loadData(message.getContent(), "text/html;charset=utf-8", "utf-8");
        // The error layout is hidden straight away; nothing here waits for the page to finish
        // loading.
        hideErrorLayout(mErrorLayout);
    }

    @Override
    protected void parseArguments(Bundle bundle) {
        super.parseArguments(bundle);
        // The key and the cast must match MessageListFragment.handleItemAction, which puts a
        // MessageEntity.Message under "item".
        message = (MessageEntity.Message) bundle.getSerializable("item");
    }
}
