// Stand-in for the title bar library's style type (library not served by any registry): what a default TitleBar style supplies.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ITitleBarStyle {

    /** Bar background, where the layout gives none. */
    Drawable getTitleBarBackground(Context context);

    /** Icon of the left (back) button. */
    Drawable getBackButtonDrawable(Context context);

    int getTitleColor(Context context);

    /** Title text size in pixels. */
    float getTitleSize(Context context);

    /** Drawable of the bottom line. */
    Drawable getLineDrawable(Context context);
}
