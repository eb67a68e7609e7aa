/*
 * Measures, lays out and draws the custom dial, clock and square-layout views into a 300x200
 * bitmap with native graphics. Each draw must leave the canvas save count unchanged, and the
 * drawing must contain an expected colour somewhere. DialChartView is also checked for both its
 * done and left colours.
 */
package com.telroto.driverhelper.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.telroto.driverhelper.AppTestCase;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialViewsTest extends AppTestCase {

    /** Lays the view out and draws it; the canvas must be left as it was found. */
    private static Bitmap draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 200);
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int saves = canvas.getSaveCount();
        view.draw(canvas);
        // The view's class name in the failure message tells which view left an unmatched save or
        // restore.
        assertEquals(view.getClass().getSimpleName(), saves, canvas.getSaveCount());
        return bitmap;
    }

    /**
     * Only exact ARGB equality counts, so the colour must appear unblended in at least one pixel;
     * antialiased edges alone would not pass.
     */
    private static boolean has(Bitmap bitmap, int color) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void dialsClockAndSquareDrawAndLeaveTheCanvasAsFound() {
        assertTrue(has(draw(new ArcDialView(RuntimeEnvironment.getApplication())), Color.parseColor("#3695F7")));
        assertTrue(has(draw(new ScaleDialView(RuntimeEnvironment.getApplication())), Color.parseColor("#3695F7")));

        AnalogClockView clock = new AnalogClockView(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        // Calendar.HOUR is the 12-hour field, 0 to 11, so the clock's hour is compared in that
        // form.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR), clock.hour);
        assertTrue(has(draw(clock), Color.BLUE));

        SquareLayout square = new SquareLayout(RuntimeEnvironment.getApplication());
        draw(square);
        // Laid out 300 wide and 200 high, the square layout must report a measured height of 300,
        // taken from its width.
        assertEquals(300, square.getMeasuredHeight());
    }

    @Test
    public void dialChartShowsDoneAndLeftPeriods() {
        int done = Color.rgb(245, 119, 85);
        int left = Color.rgb(246, 201, 90);
        DialChartView chart = new DialChartView(RuntimeEnvironment.getApplication());
        chart.setProgress(4, 10);
        Bitmap bitmap = draw(chart);
        assertTrue(has(bitmap, done) && has(bitmap, left));

        DialChartView single = new DialChartView(RuntimeEnvironment.getApplication());
        // Even when done equals the total, 1 of 1, the chart is expected to draw the left colour.
        single.setProgress(1, 1);
        assertTrue(has(draw(single), left));
    }
}
