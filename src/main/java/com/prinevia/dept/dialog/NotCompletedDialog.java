/*
 * A dialog with an icon, a message and confirm and cancel buttons, each set through the builder.
 * setOneButton hides the cancel button together with its separator line and sets the confirm text.
 * Either button dismisses the dialog, and only confirm then calls the listener.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 * An icon, a message and a confirm button, with a cancel button unless one button is asked for.
 */
public final class NotCompletedDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;
        private final ImageView mIconView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_not_completed);
            mIconView = findViewById(R.id.iv_icon);
            mMessageView = findViewById(R.id.tv_message);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mLineView = findViewById(R.id.v_ui_line);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            setOnClickListener(R.id.tv_ui_cancel, R.id.tv_ui_confirm);
        }

        public Builder setIcon(int id) {
            mIconView.setImageResource(id);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setOneButton(boolean oneButton, CharSequence confirm) {
            // The separator line is hidden with the cancel button, so no stray line is left beside
            // the lone confirm button.
            mCancelView.setVisibility(oneButton ? View.GONE : View.VISIBLE);
            mLineView.setVisibility(oneButton ? View.GONE : View.VISIBLE);
            mConfirmView.setText(confirm);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Dismisses for both buttons, so a cancel tap just closes the dialog, and a confirm
            // tap with no listener does the same.
            dismiss();
            if (view.getId() == R.id.tv_ui_confirm && mListener != null) {
                mListener.onConfirm(getDialog());
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);
    }
}
