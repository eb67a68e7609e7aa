// Stand-in for the ui.view.shape helper's ViewShapeUtils; written from the app's calls.
package ui.view.shape;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

/** Rounded backgrounds with a soft shadow, built from drawables. */
public final class ViewShapeUtils {
    private static final int SHADOW_STEPS = 4;

    private ViewShapeUtils() {
    }

    /**
     * Sets on v a rounded rectangle of bgColor with corner radius radius (px), over a shadow of
     * shadowColor that fades out over shadowRadius (px) and is moved by (dx, dy). The background
     * sits shadowRadius inside the view's bounds, leaving room for the shadow.
     */
    public static void setShadowBackground(View v, int bgColor, int radius, int shadowColor,
                                           int shadowRadius, int dx, int dy) {
        int steps = shadowRadius > 0 ? SHADOW_STEPS : 0;
        Drawable[] layers = new Drawable[steps + 1];
        int stepAlpha = steps > 0 ? Color.alpha(shadowColor) / steps : 0;
        int stepColor = Color.argb(stepAlpha, Color.red(shadowColor), Color.green(shadowColor),
                Color.blue(shadowColor));
        // Shadow rings from the outermost (widest, faint) inwards; their overlap darkens the
        // middle.
        for (int i = 0; i < steps; i++) {
            GradientDrawable layer = new GradientDrawable();
            layer.setColor(stepColor);
            layer.setCornerRadius(radius + shadowRadius - shadowRadius * i / (float) steps);
            layers[i] = layer;
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(radius);
        layers[steps] = bg;

        LayerDrawable drawable = new LayerDrawable(layers);
        for (int i = 0; i < steps; i++) {
            int inset = shadowRadius * i / steps;
            drawable.setLayerInset(i, Math.max(0, inset + dx), Math.max(0, inset + dy),
                    Math.max(0, inset - dx), Math.max(0, inset - dy));
        }
        drawable.setLayerInset(steps, shadowRadius, shadowRadius, shadowRadius, shadowRadius);
        v.setBackground(drawable);
    }
}
