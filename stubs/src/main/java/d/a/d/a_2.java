// Stand-in for XCL-Charts' ChartView (short name d.a.d.a_2); written from the app's calls.
package d.a.d;

import android.content.Context;
import android.util.AttributeSet;

/** The chart view the donut uses: a GraphicalView that renders through a(Canvas). */
public abstract class a_2 extends b_2 {

    public a_2(Context context) {
        super(context);
    }

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public a_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
