// Stand-in for the shape library's drawable builder (library not served by any registry): sets a view's shape background.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import com.hjq.shape.drawable.ShapeDrawable;

public class ShapeDrawableBuilder {

    private final View mView;
    private int mSolidColor;
    private int[] mGradientColors;
    private int mStrokeColor;
    private final int mStrokeWidth;

    public ShapeDrawableBuilder(View view) {
        mView = view;
        mStrokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                view.getResources().getDisplayMetrics());
    }

    /** A plain fill; clears any gradient. */
    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        mGradientColors = null;
        return this;
    }

    /** A left-to-right gradient fill in place of the plain one. */
    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        mGradientColors = new int[]{startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    private ShapeDrawable buildBackgroundDrawable() {
        ShapeDrawable drawable = new ShapeDrawable();
        if (mGradientColors != null) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(mGradientColors);
        } else {
            drawable.setColor(mSolidColor);
        }
        drawable.setStroke(mStrokeWidth, mStrokeColor);
        return drawable;
    }

    public void intoBackground() {
        mView.setBackground(buildBackgroundDrawable());
    }
}
