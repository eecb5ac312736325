// Stand-in for the title bar library's TitleBar (library not served by any registry): left button, centred title, right button, bottom line.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static ITitleBarStyle sDefaultStyle;

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;
    private OnTitleBarListener mListener;

    public static void setDefaultStyle(ITitleBarStyle style) {
        sDefaultStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = dp(12);
        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(pad, 0, pad, 0);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setPadding(pad, 0, pad, 0);
        mLineView = new View(context);
        setMinimumHeight(dp(48));
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);

        ITitleBarStyle style = sDefaultStyle;
        if (style != null) {
            Drawable background = style.getTitleBarBackground(context);
            if (background != null && getBackground() == null) {
                setBackground(background);
            }
            Drawable back = style.getBackButtonDrawable(context);
            if (back != null) {
                mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(back, null, null, null);
            }
            mTitleView.setTextColor(style.getTitleColor(context));
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTitleSize(context));
            Drawable line = style.getLineDrawable(context);
            mLineView.setBackground(line);
            mLineView.setVisibility(line == null ? GONE : VISIBLE);
        } else {
            mLineView.setVisibility(GONE);
        }
        // The title may come from a "title" attribute in the layout (e.g. app:title).
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (!"title".equals(attrs.getAttributeName(i))) {
                    continue;
                }
                int res = attrs.getAttributeResourceValue(i, 0);
                setTitle(res != 0 ? context.getText(res) : attrs.getAttributeValue(i));
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    /** Height of the bottom line in pixels; 0 hides it. */
    public TitleBar setLineSize(int size) {
        LayoutParams params = (LayoutParams) mLineView.getLayoutParams();
        params.height = size;
        mLineView.setLayoutParams(params);
        mLineView.setVisibility(size > 0 && mLineView.getBackground() != null ? VISIBLE : GONE);
        return this;
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) {
            return;
        }
        if (view == mLeftView) {
            mListener.onLeftClick(view);
        } else if (view == mTitleView) {
            mListener.onTitleClick(view);
        } else if (view == mRightView) {
            mListener.onRightClick(view);
        }
    }
}
