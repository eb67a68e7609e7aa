package com.telroto.driverhelper.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * The corner radius in px, set once per instance by the constructor.
     */
    private float RADIUS;

    public RoundedCornersTransformation(Context context) {
        this(context, 4);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    public RoundedCornersTransformation(Context context, int dp) {
        // Converts dp to px; for example, 4 dp at density 3.0 gives 12 px.
        RADIUS = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        // A null bitmap passes through untouched.
        if (bitmap == null) {
            return null;
        }
        // Reuses a same-size pooled bitmap when one is available; ARGB_8888 keeps the alpha for
        // the cut corners.
        Bitmap bitmap2 = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap2 == null) {
            bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap2);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight()), RADIUS, RADIUS, paint);
        return bitmap2;
    }

    public String getId() {
        // The rounded radius is part of the id; for example, 12 px gives the class name plus "12".
        return RoundedCornersTransformation.class.getName() + Math.round(RADIUS);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
