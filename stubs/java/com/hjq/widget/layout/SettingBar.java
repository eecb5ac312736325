// Stand-in for the widget library's SettingBar (library not served by any registry): a row with a left label and a right value.
package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike the library's bar, this one shows just two texts; the left is the raw value of the
 * attribute leftText, so a resource reference shows unresolved.
 */
public class SettingBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(pad, 0, pad, 0);
        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        mRightView.setPadding(pad, 0, pad, 0);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        // The label comes from the layout's app:leftText.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("leftText".equals(attrs.getAttributeName(i))) {
                mLeftView.setText(attrs.getAttributeValue(i));
            }
        }
    }

    public void setRightText(CharSequence text) {
        mRightView.setText(text);
    }
}
