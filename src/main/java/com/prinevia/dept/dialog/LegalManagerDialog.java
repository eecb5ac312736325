/*
 * Shows a manager picture that Glide loads from a URL, together with a phone text. Only the close
 * icon dismisses the dialog, and it reports nothing back.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 * Shows the assigned legal manager: picture and phone.
 */
public final class LegalManagerDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final ImageView mIconView;
        private final TextView mPhoneView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_legal_manager);
            mIconView = findViewById(R.id.iv_icon);
            mPhoneView = findViewById(R.id.tv_phone);
            setOnClickListener(R.id.iv_close, v -> dismiss());
        }

        public Builder setIcon(String url) {
            // The launcher icon shows while the picture loads; the request is tied to the
            // builder's context.
            Glide.with(getContext()).load(url).placeholder(R.mipmap.ic_launcher).into(mIconView);
            return this;
        }

        public Builder setPhone(String phone) {
            mPhoneView.setText(phone);
            return this;
        }
    }
}
