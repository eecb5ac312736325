/*
 * A three-row menu dialog where every row dismisses it first. The confirm and login_out rows then
 * call their own listener method, while the cancel row only closes the dialog.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 * Bottom menu: log out, log out and cancel the account, or cancel.
 */
public final class LoginOutDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.login_out_dialog_view);
            setOnClickListener(R.id.tv_menu_confirm, R.id.tv_menu_login_out, R.id.tv_menu_cancel);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            dismiss();
            if (mListener == null) {
                return;
            }
            int id = view.getId();
            // The confirm row calls onSelectConfirm and the login_out row calls onSelectLoginOut;
            // a cancel tap matches neither and calls nothing.
            if (id == R.id.tv_menu_confirm) {
                mListener.onSelectConfirm();
            } else if (id == R.id.tv_menu_login_out) {
                mListener.onSelectLoginOut();
            }
        }
    }

    public interface OnListener {

        /** 退出登录 */
        void onSelectConfirm();

        /** 退出登录并注销账号 */
        void onSelectLoginOut();
    }
}
