// Stand-in for XCL-Charts' dial pointer (the app reaches it only through DialChart.getPointer());
// written from the app's calls.
package org.xclcharts.renderer.plot;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** The dial's needle: points at a share (0..1) of the dial's sweep, a share of the radius long. */
public class Pointer {
    private float percentage;
    private float lengthRatio = 0.8f;
    private boolean baseCircleShown = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Pointer() {
        paint.setColor(Color.rgb(0x55, 0x55, 0x55));
        paint.setStrokeWidth(4f);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Sets where the needle points, as a share (0..1) of the total angle. */
    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    /** Sets the needle length as a share of the radius. */
    public void setLength(float lengthRatio) {
        this.lengthRatio = lengthRatio;
    }

    /** Hides the round base the needle turns on. */
    public void hideBaseCircle() {
        baseCircleShown = false;
    }

    /** Draws the needle; called by the chart that owns it. */
    public void draw(Canvas canvas, float cx, float cy, float radius, float startAngle, float totalAngle) {
        if (Float.isNaN(percentage) || Float.isInfinite(percentage)) {
            return;
        }
        float share = Math.max(0f, Math.min(1f, percentage));
        double angle = Math.toRadians(startAngle + totalAngle * share);
        float length = radius * lengthRatio;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * length),
                cy + (float) (Math.sin(angle) * length), paint);
        if (baseCircleShown) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, radius * 0.05f, paint);
        }
    }
}
