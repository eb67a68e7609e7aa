// Stand-in for XCL-Charts' DialChart (short name d.a.a.p); written from the app's calls.
package d.a.a;

import android.graphics.Canvas;

import org.xclcharts.renderer.a.g;
import org.xclcharts.renderer.plot.Pointer;

import java.util.ArrayList;
import java.util.List;

/**
 * A dial: round axes (stroke rings and ticks) drawn in the order added, then the needle, then the
 * texts. Angles are in degrees, clockwise from 3 o'clock.
 */
public class p {
    private float width;
    private float height;
    private float totalAngle = 360f;
    private float startAngle;
    private final List<g> axes = new ArrayList<>();
    private final Pointer pointer = new Pointer();
    private final org.xclcharts.renderer.plot.k attrInfo = new org.xclcharts.renderer.plot.k();

    /** Sets the angle the dial spans. */
    public void d(float totalAngle) {
        this.totalAngle = totalAngle;
    }

    /** Sets the angle the dial starts at. */
    public void c(float startAngle) {
        this.startAngle = startAngle;
    }

    /** Sets the chart range (the view size). */
    public void d(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The texts drawn around the centre. */
    public org.xclcharts.renderer.plot.k oa() {
        return attrInfo;
    }

    /** Adds a stroke ring between innerRatio and outerRatio of the radius, one band per share. */
    public void a(float outerRatio, float innerRatio, List<Float> shares, List<Integer> colors) {
        axes.add(new g(outerRatio, innerRatio, shares, colors));
    }

    /** Adds a ticks axis at radiusRatio of the radius, labels inside it. */
    public void b(float radiusRatio, List<String> labels) {
        axes.add(new g(radiusRatio, labels));
    }

    /** The round axes, in the order added. */
    public List<g> pa() {
        return axes;
    }

    /** The needle. */
    public Pointer ra() {
        return pointer;
    }

    /** Renders the dial onto the canvas. */
    public void a(Canvas canvas) {
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = width / 2f;
        float cy = height / 2f;
        for (g axis : axes) {
            axis.draw(canvas, cx, cy, radius, startAngle, totalAngle);
        }
        pointer.draw(canvas, cx, cy, radius, startAngle, totalAngle);
        attrInfo.draw(canvas, cx, cy, radius);
    }
}
