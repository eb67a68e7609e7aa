// Stand-in for XCL-Charts' DialChart; written from the app's calls.
package org.xclcharts.chart;

import android.graphics.Canvas;

import org.xclcharts.renderer.axis.RoundAxisRender;
import org.xclcharts.renderer.plot.PlotAttrInfo;
import org.xclcharts.renderer.plot.Pointer;

import java.util.ArrayList;
import java.util.List;

/**
 * A dial: round axes (stroke rings and ticks) drawn in the order added, then the needle, then the
 * texts. Angles are in degrees, clockwise from 3 o'clock.
 */
public class DialChart {
    private float width;
    private float height;
    private float totalAngle = 360f;
    private float startAngle;
    private final List<RoundAxisRender> axes = new ArrayList<>();
    private final Pointer pointer = new Pointer();
    private final PlotAttrInfo attrInfo = new PlotAttrInfo();

    /** Sets the angle the dial spans. */
    public void setTotalAngle(float totalAngle) {
        this.totalAngle = totalAngle;
    }

    /** Sets the angle the dial starts at. */
    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    /** Sets the chart range (the view size). */
    public void setChartRange(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The texts drawn around the centre. */
    public PlotAttrInfo getPlotAttrInfo() {
        return attrInfo;
    }

    /** Adds a stroke ring between innerRatio and outerRatio of the radius, one band per share. */
    public void addStrokeRingAxis(float outerRatio, float innerRatio, List<Float> shares, List<Integer> colors) {
        axes.add(new RoundAxisRender(outerRatio, innerRatio, shares, colors));
    }

    /** Adds a ticks axis at radiusRatio of the radius, labels inside it. */
    public void addInnerTicksAxis(float radiusRatio, List<String> labels) {
        axes.add(new RoundAxisRender(radiusRatio, labels));
    }

    /** The round axes, in the order added. */
    public List<RoundAxisRender> getPlotAxis() {
        return axes;
    }

    /** The needle. */
    public Pointer getPointer() {
        return pointer;
    }

    /** Renders the dial onto the canvas. */
    public void render(Canvas canvas) {
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = width / 2f;
        float cy = height / 2f;
        for (RoundAxisRender axis : axes) {
            axis.draw(canvas, cx, cy, radius, startAngle, totalAngle);
        }
        pointer.draw(canvas, cx, cy, radius, startAngle, totalAngle);
        attrInfo.draw(canvas, cx, cy, radius);
    }
}
