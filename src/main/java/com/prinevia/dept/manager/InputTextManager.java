/*
 * Keeps a submit button enabled only while a form is complete. The Builder collects plain text
 * fields, phone fields, check boxes and the main view. The constructor registers this object as
 * text watcher on every field and as check listener on every box, then sets the starting state.
 * Every edit or toggle re-runs the full check over all views.
 */
package com.prinevia.dept.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.prinevia.dept.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables the main view only while every added text is filled in, every phone field holds a
 * phone number and every added check box is checked.
 */
public final class InputTextManager implements TextWatcher, CompoundButton.OnCheckedChangeListener {

    private final View mMainView;
    private final List<TextView> mViews;
    private final List<TextView> mPhoneViews;
    private final List<CompoundButton> mCheckBoxes;

    private InputTextManager(Builder builder) {
        mMainView = builder.mMainView;
        // These are the builder's own lists, not copies; views added to the builder after build()
        // get no listener.
        mViews = builder.mViews;
        mPhoneViews = builder.mPhoneViews;
        mCheckBoxes = builder.mCheckBoxes;
        for (TextView view : mViews) {
            view.addTextChangedListener(this);
        }
        for (TextView view : mPhoneViews) {
            view.addTextChangedListener(this);
        }
        for (CompoundButton box : mCheckBoxes) {
            // This replaces any check listener the box already had.
            box.setOnCheckedChangeListener(this);
        }
        // Sets the button state once up front; setMain must have been called or this throws on a
        // null view.
        notifyChanged();
    }

    /**
     * The activity argument is not used.
     */
    public static Builder with(Activity activity) {
        return new Builder();
    }

    /**
     * 重新判断主视图是否可用
     */
    private void notifyChanged() {
        mMainView.setEnabled(isFilled());
    }

    private boolean isFilled() {
        for (TextView view : mViews) {
            // Text is trimmed first, so a field holding only spaces counts as empty.
            if (view.getText().toString().trim().isEmpty()) {
                return false;
            }
        }
        for (TextView view : mPhoneViews) {
            // Accepted only when PhoneUtil.isPhoneNumber passes the trimmed text.
            if (!PhoneUtil.isPhoneNumber(view.getText().toString().trim())) {
                return false;
            }
        }
        for (CompoundButton box : mCheckBoxes) {
            if (!box.isChecked()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Only the finished edit matters, so the two earlier callbacks stay empty.
        notifyChanged();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        notifyChanged();
    }

    public static final class Builder {

        private View mMainView;
        private final List<TextView> mViews = new ArrayList<>();
        private final List<TextView> mPhoneViews = new ArrayList<>();
        private final List<CompoundButton> mCheckBoxes = new ArrayList<>();

        private Builder() {}

        public Builder addView(TextView view) {
            mViews.add(view);
            return this;
        }

        public Builder addPhoneView(TextView view) {
            mPhoneViews.add(view);
            return this;
        }

        public Builder addCheckBox(CompoundButton box) {
            mCheckBoxes.add(box);
            return this;
        }

        public Builder setMain(View view) {
            mMainView = view;
            return this;
        }

        public InputTextManager build() {
            return new InputTextManager(this);
        }
    }
}
