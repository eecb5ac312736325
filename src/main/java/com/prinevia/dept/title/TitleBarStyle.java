/*
 * Supplies the look the title bar library uses by default.
 */
package com.prinevia.dept.title;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.hjq.bar.ITitleBarStyle;
import com.prinevia.dept.R;

/**
 * The app's default title bar: white bar, back arrow, dark 17sp title, thin grey bottom line.
 */
public class TitleBarStyle implements ITitleBarStyle {

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public Drawable getBackButtonDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.arrows_left_ic);
    }

    @Override
    public int getTitleColor(Context context) {
        return ContextCompat.getColor(context, R.color.common_text_color);
    }

    @Override
    public float getTitleSize(Context context) {
        // 17 is in sp, so the size follows the user's font scale. For example, with a scaled
        // density of 3 it is 51 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, context.getResources().getDisplayMetrics());
    }

    @Override
    public Drawable getLineDrawable(Context context) {
        // The bottom divider is a plain colour drawable.
        return new ColorDrawable(ContextCompat.getColor(context, R.color.common_line_color));
    }
}
