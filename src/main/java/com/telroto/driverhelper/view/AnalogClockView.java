/*
 * Draws an analog clock face whose hands follow the hour, minute and second fields. Each
 * constructor calls initPaint, which starts a ClockTickHandler that rewrites those fields and
 * invalidates the view each second. One Paint serves every step of onDraw, so a color or width set
 * in one step carries into the next unless that step resets it.
 */
package com.telroto.driverhelper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class AnalogClockView extends View {
    /**
     * Paint reused for all drawing.
     */
    private Paint paint;

    private Handler tickHandler;

    /**
     * Written by ClockTickHandler; 12 at 30 degrees per hour is 360, so the hand starts straight
     * up.
     */
    int hour = 12;
    int minute = 0;
    int second = 0;

    public AnalogClockView(Context context) {
        super(context);
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //中心点
        int centreX = getWidth() / 2;
        int centreY = getHeight() / 2;
        //画内心
        paint.setColor(Color.RED);
        paint.setStrokeWidth(2);
        canvas.drawCircle(centreX, centreY, 5, paint);

        //画内圆
        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(4);
        canvas.drawCircle(centreX, centreY, centreX - 40, paint);

        //画外圆
        paint.setColor(Color.GREEN);
        canvas.drawCircle(centreX, centreY, centreX - 20, paint);

        //画刻度
        for (int i = 1; i <= 60; i++) {
            // Saved and restored per tick so each rotation covers one tick only instead of adding
            // up.
            canvas.save();
            int degrees = 6 * i;
            // Every fifth tick marks an hour: red and 20 px long instead of black and 10 px.
            if (degrees % 30 == 0) {
                paint.setColor(Color.RED);
                paint.setStrokeWidth(3);
                canvas.rotate(degrees, centreX, centreY);
                // x = 40 lies on the blue circle of radius centreX - 40, so the tick runs from
                // that circle toward the centre before the rotation moves it into place.
                canvas.drawLine(40, centreY, 60, centreY, paint);
            } else {
                paint.setColor(Color.BLACK);
                paint.setStrokeWidth(2);
                canvas.rotate(degrees, centreX, centreY);
                canvas.drawLine(40, centreY, 50, centreY, paint);
            }
            canvas.restore();
        }

        //画时针
        canvas.save();
        // No color is set here, so this hand keeps red from the last tick (i = 60, 360 degrees).
        paint.setStrokeWidth(6);
        // Half a degree per minute moves the hand between hours; 3:30 gives 3 * 30 + 30 * 0.5 =
        // 105 degrees.
        canvas.rotate(hour * 30 + minute * 0.5f, centreX, centreY);
        canvas.drawLine(centreX, centreY, centreX, centreY - getWidth() / 5, paint);
        canvas.restore();

        //画分针
        canvas.save();
        paint.setStrokeWidth(3);
        paint.setColor(Color.GRAY);
        canvas.rotate(minute * 6, centreX, centreY);
        canvas.drawLine(centreX, centreY, centreX, centreY - getWidth() / 4, paint);
        canvas.restore();

        //画秒针
        canvas.save();
        paint.setStrokeWidth(1);
        paint.setColor(Color.GREEN);
        canvas.rotate(second * 6, centreX, centreY);
        canvas.drawLine(centreX, centreY, centreX, centreY - getWidth() / 3, paint);
        canvas.restore();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        //每秒更新view
        tickHandler = new ClockTickHandler(this);
        tickHandler.sendEmptyMessage(1);
    }

    public AnalogClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }
}
