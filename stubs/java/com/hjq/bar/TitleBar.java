// Stand-in for the title bar library's TitleBar (library not served by any registry): left (back) button, centred title, bottom line.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Builds a bar with a back button, a centred title and a bottom line, styled by whatever was
 * passed to setDefaultStyle. Unlike the library's TitleBar, this stub has no right view and its
 * listener hears only left clicks. The title is taken from any layout attribute named title.
 */
public class TitleBar extends FrameLayout {

    private static ITitleBarStyle sDefaultStyle;

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final View mLineView;
    private OnTitleBarListener mListener;

    public static void setDefaultStyle(ITitleBarStyle style) {
        sDefaultStyle = style;
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(dp(12), 0, dp(12), 0);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        mLineView = new View(context);
        setMinimumHeight(dp(48));
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        mLeftView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onLeftClick(view);
            }
        });

        ITitleBarStyle style = sDefaultStyle;
        if (getBackground() == null) {
            setBackground(style.getTitleBarBackground(context));
        }
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(style.getBackButtonDrawable(context), null, null, null);
        mTitleView.setTextColor(style.getTitleColor(context));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTitleSize(context));
        mLineView.setBackground(style.getLineDrawable(context));
        // The title may come from the layout's app:title.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("title".equals(attrs.getAttributeName(i))) {
                setTitle(attrs.getAttributeValue(i));
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    /** Height of the bottom line in pixels; 0 hides it. */
    public void setLineSize(int size) {
        mLineView.getLayoutParams().height = size;
        mLineView.requestLayout();
    }
}
