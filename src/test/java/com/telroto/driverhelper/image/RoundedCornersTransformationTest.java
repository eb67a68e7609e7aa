/*
 * Checks that two RoundedCornersTransformation instances built with 2 and 10 each cut their own
 * corners out of the same solid red 40x40 bitmap, passed through a BitmapPoolAdapter, while the
 * centre stays red.
 */
package com.telroto.driverhelper.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.telroto.driverhelper.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The rounded-corner transformation a Glide request would apply.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedCornersTransformationTest extends AppTestCase {

    @Test
    public void eachTransformationCutsItsOwnCorners() {
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        RoundedCornersTransformation slight = new RoundedCornersTransformation(RuntimeEnvironment.getApplication(), 2);
        RoundedCornersTransformation round = new RoundedCornersTransformation(RuntimeEnvironment.getApplication(), 10);

        Bitmap a = slight.transform(new BitmapPoolAdapter(), photo, 40, 40);
        Bitmap b = round.transform(new BitmapPoolAdapter(), photo, 40, 40);
        assertTrue(Color.alpha(a.getPixel(0, 0)) < 255);
        assertEquals(Color.RED, a.getPixel(20, 20));
        // Taken as pixel radii, the arc for 2 is centred on (2,2), so that pixel stays red while
        // (0,0), about 2.8 away, loses opacity. For 10 the centre is (10,10), about 11.3 from
        // (2,2), so that pixel must be fully transparent.
        assertEquals(Color.RED, a.getPixel(2, 2));
        assertEquals(0, Color.alpha(b.getPixel(2, 2)));
    }
}
