// Stand-in for XCL-Charts' ChartView; written from the app's calls.
package org.xclcharts.view;

import android.content.Context;
import android.util.AttributeSet;

/** The chart view the donut uses: a GraphicalView that renders through render(Canvas). */
public abstract class ChartView extends GraphicalView {

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
