/*
 * Shows a consult button and a close icon; only the close icon dismisses the dialog.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 * Offers the customer-service chat; the close icon dismisses it.
 */
public final class CustomerDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_customer);
            setOnClickListener(R.id.tv_consult, R.id.iv_close);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // A consult tap leaves the dialog open and hands it to the listener, which must close
            // it if needed; with no listener, the tap does nothing.
            if (view.getId() == R.id.iv_close) {
                dismiss();
            } else if (mListener != null) {
                mListener.consult(getDialog());
            }
        }
    }

    public interface OnListener {

        /** 咨询客服 */
        void consult(BaseDialog dialog);
    }
}
