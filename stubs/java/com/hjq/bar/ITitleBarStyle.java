// Stand-in for the title bar library's style type (library not served by any registry): what a default TitleBar style supplies.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ITitleBarStyle {

    /** Bar background; null keeps the view's own. */
    Drawable getTitleBarBackground(Context context);

    /** Icon of the left (back) button; null shows none. */
    Drawable getBackButtonDrawable(Context context);

    int getTitleColor(Context context);

    /** Title text size in pixels. */
    float getTitleSize(Context context);

    /** Drawable of the bottom line; null hides it. */
    Drawable getLineDrawable(Context context);
}
