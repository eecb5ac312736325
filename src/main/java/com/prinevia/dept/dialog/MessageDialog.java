/*
 * Puts message_dialog into the shared ui_dialog shell and keeps the title, message, content and
 * link views for the setters. The content and link views are made visible only when their text is
 * set, so unset ones keep the layout's own visibility. Button taps go to OnListener, and link taps
 * go to OnContentListener.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 * Title, message, an optional longer content and an optional link, with cancel and confirm.
 * Either button dismisses it before its listener runs; the link only reports its click.
 */
public final class MessageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;
        private OnContentListener mContentListener;
        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mContentTextView;
        private final TextView mLinkView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog);
            setAnimStyle(BaseDialog.ANIM_IOS);
            // Only the buttons close it.
            setCanceledOnTouchOutside(false);
            // Puts the message layout into the shell's container; the findViewById calls for the
            // message views depend on it being there first.
            LayoutInflater.from(context).inflate(R.layout.message_dialog, (ViewGroup) findViewById(R.id.ll_ui_container), true);
            mTitleView = findViewById(R.id.tv_ui_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mContentTextView = findViewById(R.id.tv_message_content);
            mLinkView = findViewById(R.id.tv_message_link);
            setOnClickListener(R.id.tv_ui_cancel, R.id.tv_ui_confirm, R.id.tv_message_link);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        /**
         * Replaces any earlier content text, while appendMessageContent adds to it; both make the
         * view visible.
         */
        public Builder setMessageContent(CharSequence text) {
            mContentTextView.setText(text);
            mContentTextView.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder appendMessageContent(CharSequence text) {
            mContentTextView.append(text);
            mContentTextView.setVisibility(View.VISIBLE);
            return this;
        }

        /** Makes the clickable spans of the content answer taps. */
        public Builder setMessageMethodContent() {
            // Without LinkMovementMethod, clickable spans in the content text ignore taps.
            mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            return this;
        }

        public Builder setMessageLink(CharSequence text) {
            mLinkView.setText(text);
            mLinkView.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            this.<TextView>findViewById(R.id.tv_ui_confirm).setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            this.<TextView>findViewById(R.id.tv_ui_cancel).setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setContentListener(OnContentListener listener) {
            mContentListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // A link tap returns before dismiss, so the dialog stays open; with no content
            // listener, the tap does nothing.
            if (id == R.id.tv_message_link) {
                if (mContentListener != null) {
                    mContentListener.onListener();
                }
                return;
            }
            dismiss();
            if (mListener == null) {
                return;
            }
            if (id == R.id.tv_ui_confirm) {
                mListener.onConfirm(getDialog());
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }

    public interface OnContentListener {

        /** The link under the message was tapped. */
        void onListener();
    }
}
