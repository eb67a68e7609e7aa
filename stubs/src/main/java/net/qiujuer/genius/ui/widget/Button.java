// Stand-in for Genius-Android's widget Button; written from the app's calls.
package net.qiujuer.genius.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The platform Button under the library's name. */
public class Button extends android.widget.Button {

    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
