/*
 * A bottom-bar tab item whose icon and text colour follow its checked state. Every setter stores
 * its value and then re-runs setChecked with the current state. The look is therefore always
 * rebuilt from the stored drawables and colours.
 */
package com.prinevia.dept.util;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinevia.dept.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * One bottom tab: an icon over a text, each with a default and a checked look.
 */
public class SpecialTab extends BaseTabItem {

    private final ImageView mIcon;
    private final TextView mTitle;

    private int mDefaultDrawable;
    private int mCheckedDrawable;
    private int mDefaultTextColor = Color.GRAY;
    private int mCheckedTextColor = Color.BLACK;
    /**
     * Last state given to setChecked; kept so that initialize and the colour setters can redraw
     * without changing it.
     */
    private boolean mChecked;

    public SpecialTab(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.special_tab, this, true);
        mIcon = findViewById(R.id.icon);
        mTitle = findViewById(R.id.title);
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        // Applies the new drawables at once; before initialize both are 0, which leaves the icon
        // empty.
        setChecked(mChecked);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        mIcon.setImageResource(checked ? mCheckedDrawable : mDefaultDrawable);
        mTitle.setTextColor(checked ? mCheckedTextColor : mDefaultTextColor);
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        setChecked(mChecked);
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        setChecked(mChecked);
    }

    /**
     * 内容前留出间距
     */
    public void setStartMargin() {
        // Replaces all padding: 30dp at the start (left in left-to-right layouts) and zero on
        // every other side, so it undoes setEndMargin.
        setPaddingRelative(ConvertUtils.dp2px(30), 0, 0, 0);
    }

    /**
     * 内容后留出间距
     */
    public void setEndMargin() {
        // Likewise replaces all padding, keeping only 30dp at the end, so it undoes
        // setStartMargin.
        setPaddingRelative(0, 0, ConvertUtils.dp2px(30), 0);
    }
}
