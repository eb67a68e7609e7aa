// Stand-in for XCL-Charts' RoundAxisRender; written from the app's calls.
package org.xclcharts.renderer.axis;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * One round axis of a dial: either a stroke ring (coloured bands by share, between two radius
 * ratios) or a ticks axis (a tick and a label per value, at one radius ratio, labels inside).
 */
public class RoundAxisRender {
    private final boolean ring;
    private final float outerRatio;
    private final float innerRatio;
    private final List<Float> shares;
    private final List<Integer> colors;
    private final List<String> labels;
    private final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickMarksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean axisLineShown = true;
    private int detailSteps;

    /** A stroke ring between innerRatio and outerRatio of the radius. */
    public RoundAxisRender(float outerRatio, float innerRatio, List<Float> shares, List<Integer> colors) {
        this.ring = true;
        this.outerRatio = outerRatio;
        this.innerRatio = innerRatio;
        this.shares = shares == null ? new ArrayList<Float>() : shares;
        this.colors = colors == null ? new ArrayList<Integer>() : colors;
        this.labels = new ArrayList<>();
        initPaints();
    }

    /** A ticks axis at radiusRatio of the radius with one label per tick. */
    public RoundAxisRender(float radiusRatio, List<String> labels) {
        this.ring = false;
        this.outerRatio = radiusRatio;
        this.innerRatio = radiusRatio;
        this.shares = new ArrayList<>();
        this.colors = new ArrayList<>();
        this.labels = labels == null ? new ArrayList<String>() : labels;
        initPaints();
    }

    private void initPaints() {
        tickLabelPaint.setColor(Color.DKGRAY);
        tickLabelPaint.setTextSize(18f);
        tickLabelPaint.setTextAlign(Paint.Align.CENTER);
        tickMarksPaint.setColor(Color.GRAY);
        tickMarksPaint.setStrokeWidth(2f);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(2f);
    }

    /** The paint of the tick labels. */
    public Paint getTickLabelPaint() {
        return tickLabelPaint;
    }

    /** The paint of the tick marks. */
    public Paint getTickMarksPaint() {
        return tickMarksPaint;
    }

    /** Hides the axis line (the arc the ticks stand on). */
    public void hideAxisLine() {
        axisLineShown = false;
    }

    /** Sets how many short ticks are drawn between two labelled ticks. */
    public void setDetailModeSteps(int steps) {
        this.detailSteps = steps;
    }

    /** Draws the axis; called by the chart that owns it. */
    public void draw(Canvas canvas, float cx, float cy, float radius, float startAngle, float totalAngle) {
        if (ring) {
            drawRing(canvas, cx, cy, radius, startAngle, totalAngle);
        } else {
            drawTicks(canvas, cx, cy, radius, startAngle, totalAngle);
        }
    }

    private void drawRing(Canvas canvas, float cx, float cy, float radius, float startAngle, float totalAngle) {
        float outer = radius * outerRatio;
        float inner = radius * innerRatio;
        float mid = (outer + inner) / 2f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.abs(outer - inner));
        RectF oval = new RectF(cx - mid, cy - mid, cx + mid, cy + mid);
        float start = startAngle;
        for (int i = 0; i < shares.size(); i++) {
            Float share = shares.get(i);
            if (share == null || share.isNaN() || share.isInfinite() || share <= 0) {
                continue;
            }
            float sweep = totalAngle * Math.min(1f, share);
            paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }

    private void drawTicks(Canvas canvas, float cx, float cy, float radius, float startAngle, float totalAngle) {
        float r = radius * outerRatio;
        if (axisLineShown) {
            canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), startAngle, totalAngle, false, axisPaint);
        }
        int n = labels.size();
        if (n == 0) {
            return;
        }
        float majorLength = radius * 0.05f;
        float step = n > 1 ? totalAngle / (n - 1) : 0f;
        for (int i = 0; i < n; i++) {
            float angle = startAngle + step * i;
            tick(canvas, cx, cy, r, majorLength, angle);
            double rad = Math.toRadians(angle);
            float labelRadius = r - majorLength - tickLabelPaint.getTextSize();
            float lx = cx + (float) (Math.cos(rad) * labelRadius);
            float ly = cy + (float) (Math.sin(rad) * labelRadius) - (tickLabelPaint.ascent() + tickLabelPaint.descent()) / 2f;
            canvas.drawText(labels.get(i), lx, ly, tickLabelPaint);
            if (i < n - 1) {
                for (int j = 1; j <= detailSteps; j++) {
                    tick(canvas, cx, cy, r, majorLength / 2f, angle + step * j / (detailSteps + 1));
                }
            }
        }
    }

    private void tick(Canvas canvas, float cx, float cy, float r, float length, float angle) {
        double rad = Math.toRadians(angle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        canvas.drawLine(cx + cos * (r - length), cy + sin * (r - length), cx + cos * r, cy + sin * r, tickMarksPaint);
    }
}
