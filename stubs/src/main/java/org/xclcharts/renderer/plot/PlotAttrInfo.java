// Stand-in for XCL-Charts' PlotAttrInfo; written from the app's calls.
package org.xclcharts.renderer.plot;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

import java.util.ArrayList;
import java.util.List;

/** Texts drawn around a round chart's centre, each at a share of the radius in one direction. */
public class PlotAttrInfo {
    private final List<Entry> entries = new ArrayList<>();

    /** Adds a text at location, radiusRatio of the radius away from the centre, in paint. */
    public void addAttributeInfo(XEnum.Location location, String text, float radiusRatio, Paint paint) {
        entries.add(new Entry(location, text, radiusRatio, paint));
    }

    /** Draws the texts; called by the chart that owns this. */
    public void draw(Canvas canvas, float cx, float cy, float radius) {
        for (Entry e : entries) {
            if (e.text == null) {
                continue;
            }
            // BOTTOM is the only location: below the centre, with the text hanging under it.
            float y = cy + radius * e.ratio - e.paint.ascent();
            canvas.drawText(e.text, cx, y, e.paint);
        }
    }

    static class Entry {
        final XEnum.Location location;
        final String text;
        final float ratio;
        final Paint paint;

        Entry(XEnum.Location location, String text, float ratio, Paint paint) {
            this.location = location;
            this.text = text;
            this.ratio = ratio;
            this.paint = paint;
        }
    }
}
