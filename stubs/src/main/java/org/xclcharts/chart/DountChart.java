// Stand-in for XCL-Charts' DountChart; written from the app's calls.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.xclcharts.event.click.ArcPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * A donut chart: each slice is an arc of the ring, its sweep its percentage of 360 degrees, in
 * its colour, starting at 12 o'clock and going clockwise. The hole is left undrawn.
 */
public class DountChart {
    private static final float START_ANGLE = 270f;

    private float width;
    private float height;
    private float innerRadiusRatio = 0.5f;
    private List<PieData> dataSource = new ArrayList<>();
    private boolean listenItemClick;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Sets the chart range (the view size). */
    public void setChartRange(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Sets the slices. */
    public void setDataSource(List<PieData> data) {
        this.dataSource = data == null ? new ArrayList<PieData>() : data;
    }

    /** Sets the hole's radius as a share of the outer radius. */
    public void setInnerRadius(float ratio) {
        this.innerRadiusRatio = ratio;
    }

    /** Whether slice clicks are listened to; nothing turns it on here. */
    public boolean getListenItemClickStatus() {
        return listenItemClick;
    }

    /** The slice under the point (x, y), or null if the point is off the ring. */
    public ArcPosition getPositionRecord(float x, float y) {
        float outer = outerRadius();
        if (outer <= 0) {
            return null;
        }
        float dx = x - width / 2f;
        float dy = y - height / 2f;
        double dist = Math.sqrt(dx * dx + dy * dy);
        if (dist > outer || dist < outer * innerRadiusRatio) {
            return null;
        }
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        double fromStart = ((angle - START_ANGLE) % 360 + 360) % 360;
        double cumulative = 0;
        for (int i = 0; i < dataSource.size(); i++) {
            cumulative += sweepOf(dataSource.get(i));
            if (fromStart < cumulative) {
                return new ArcPosition(i);
            }
        }
        return null;
    }

    /** Renders the ring onto the canvas. */
    public void render(Canvas canvas) {
        float outer = outerRadius();
        if (outer <= 0 || dataSource.isEmpty()) {
            return;
        }
        float inner = outer * innerRadiusRatio;
        float thickness = outer - inner;
        float mid = inner + thickness / 2f;
        float pullOut = outer * 0.05f;
        float cx = width / 2f;
        float cy = height / 2f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeWidth(thickness);

        float start = START_ANGLE;
        for (PieData slice : dataSource) {
            float sweep = sweepOf(slice);
            if (sweep > 0) {
                float ox = 0;
                float oy = 0;
                if (slice.getSelected()) {
                    double middle = Math.toRadians(start + sweep / 2f);
                    ox = (float) (Math.cos(middle) * pullOut);
                    oy = (float) (Math.sin(middle) * pullOut);
                }
                RectF oval = new RectF(cx + ox - mid, cy + oy - mid, cx + ox + mid, cy + oy + mid);
                paint.setColor(slice.getColor());
                canvas.drawArc(oval, start, sweep, false, paint);
            }
            start += sweep;
        }
    }

    private float outerRadius() {
        // Room is kept for a selected slice to be pulled out.
        return Math.min(width, height) / 2f / 1.05f;
    }

    private static float sweepOf(PieData slice) {
        double pct = Math.max(0, Math.min(100, slice.getPercentage()));
        return (float) (pct * 3.6);
    }
}
