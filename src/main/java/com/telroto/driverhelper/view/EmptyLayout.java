/*
 * Builds its spinner and message in code and starts in the loading state. setErrorType sets the
 * visibility of the layout, spinner and text together, and callers attach a retry handler with
 * setOnLayoutClickListener.
 */
package com.telroto.driverhelper.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers a list while it loads, when it is empty, or after an error. Types: 1 error (tap to
 * retry), 2 loading, 3 no data, 4 hidden.
 */
public class EmptyLayout extends LinearLayout {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    private final ProgressBar progressBar;
    private final TextView textView;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#666666"));
        // Size 15 is in sp, the unit setTextSize(float) uses.
        textView.setTextSize(15);
        addView(progressBar);
        addView(textView);
        setErrorType(NETWORK_LOADING);
    }

    public void setErrorType(int type) {
        // Only HIDE_LAYOUT hides the whole view; every other value, unknown ones included, keeps
        // it visible.
        setVisibility(type == HIDE_LAYOUT ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(type == NETWORK_LOADING ? View.VISIBLE : View.GONE);
        // HIDE_LAYOUT and unknown values leave the text unchanged. For example, type 5 shows the
        // layout with no spinner and the previous message.
        if (type == NETWORK_ERROR) {
            textView.setText("加载失败，点击重试");
        } else if (type == NETWORK_LOADING) {
            textView.setText("加载中...");
        } else if (type == NODATA) {
            textView.setText("暂无数据");
        }
    }

    /**
     * The listener hears taps on the layout; callers reload on it.
     */
    public void setOnLayoutClickListener(View.OnClickListener listener) {
        // Taps anywhere on the layout reach the listener, whatever type is showing, including
        // loading and no data.
        setOnClickListener(listener);
    }
}
