// Stand-in for the title bar library's CommonTitleBar; written from the app's calls.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A bar with a back button on the left (unless the layout says leftType none), a title in the
 * centre and a text on the right. Clicks on the back button and the right text go to the listener
 * with their action code.
 */
public class CommonTitleBar extends RelativeLayout {

    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;

    private final ImageButton leftButton;
    private final TextView centerText;
    private final TextView rightText;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));

        leftButton = new ImageButton(context);
        leftButton.setImageDrawable(backArrow(dp(24)));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setPadding(dp(12), dp(12), dp(12), dp(12));
        leftButton.setContentDescription("返回");
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftButton, leftParams);

        centerText = new TextView(context);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerText.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        centerText.setSingleLine(true);
        centerText.setGravity(Gravity.CENTER);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerText, centerParams);

        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        rightText.setSingleLine(true);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(dp(12), 0, dp(12), 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightText, rightParams);

        // Only the back button and the right text get click listeners in this stub, and it builds
        // no left text view, so ACTION_LEFT_TEXT is never sent; the library can show a left text
        // and report clicks on it.
        leftButton.setOnClickListener(new ActionClick(this, ACTION_LEFT_BUTTON));
        rightText.setOnClickListener(new ActionClick(this, ACTION_RIGHT_TEXT));
        // The layout's app:leftType="none" (0) asks for a bar without its back button.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            // Only leftType is read from the layout in this stub; other title bar attributes, such
            // as the centre or right text and the bar colour, are ignored, unlike the library,
            // which applies them from XML.
            if ("leftType".equals(attrs.getAttributeName(i)) && attrs.getAttributeIntValue(i, 2) == 0) {
                leftButton.setVisibility(GONE);
            }
        }
    }

    public ImageButton getLeftImageButton() {
        return leftButton;
    }

    public TextView getCenterTextView() {
        return centerText;
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    void dispatch(View v, int action) {
        if (listener == null) {
            return;
        }
        String extra = action == ACTION_RIGHT_TEXT ? rightText.getText().toString() : null;
        listener.onClicked(v, action, extra);
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** A "<" chevron; a ShapeDrawable so that image tints apply to it. */
    private static ShapeDrawable backArrow(int sizePx) {
        Path path = new Path();
        path.moveTo(15f, 5f);
        path.lineTo(8f, 12f);
        path.lineTo(15f, 19f);
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 24f, 24f));
        Paint paint = drawable.getPaint();
        paint.setColor(Color.rgb(0x33, 0x33, 0x33));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.2f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setAntiAlias(true);
        drawable.setIntrinsicWidth(sizePx);
        drawable.setIntrinsicHeight(sizePx);
        return drawable;
    }

    /** Listener for clicks on the bar: the view, the action code and the right text (or null). */
    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    static class ActionClick implements View.OnClickListener {
        final CommonTitleBar bar;
        final int action;

        ActionClick(CommonTitleBar bar, int action) {
            this.bar = bar;
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            bar.dispatch(v, action);
        }
    }
}
