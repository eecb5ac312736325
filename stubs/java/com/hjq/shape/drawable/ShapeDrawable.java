// Stand-in for the shape library's ShapeDrawable (library not served by any registry): a filled, optionally gradient, stroked shape.
package com.hjq.shape.drawable;

import android.graphics.drawable.GradientDrawable;

public class ShapeDrawable extends GradientDrawable {
}
