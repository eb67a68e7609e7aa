// Stand-in for XCL-Charts' GraphicalView (short name d.a.d.b_2); written from the app's calls.
package d.a.d;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/** A view that hands its canvas to a(Canvas), where the subclass renders its chart. */
public abstract class b_2 extends View {

    public b_2(Context context) {
        super(context);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public b_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Renders the chart. */
    public abstract void a(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        a(canvas);
    }
}
