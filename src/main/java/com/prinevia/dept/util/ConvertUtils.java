/*
 * Converts dp to pixels with the system density, rounding to nearest: 10dp at density 2.75 gives
 * 28.
 */
package com.prinevia.dept.util;

import android.content.res.Resources;

public class ConvertUtils {

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
