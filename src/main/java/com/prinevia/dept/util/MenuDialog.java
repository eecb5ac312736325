/*
 * Builds a full-width dialog offering four kinds of debt. Every tap, on a row or on close,
 * dismisses the dialog first. If a listener is set, it then calls the listener method that matches
 * the tapped row; close never reaches the listener. The showBottom flag only shows or hides the
 * llBottom row and changes nothing else about the menu.
 */
package com.prinevia.dept.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.databinding.DialogViewBinding;

/**
 * The "add a debt" menu: credit card, credit loan, folk debt and business debt. A choice closes
 * the menu and reaches the listener.
 */
public final class MenuDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        /**
         * Owns the inflated layout; onClick tells the rows apart by comparing the clicked view
         * with these fields by identity, not by id.
         */
        private final DialogViewBinding binding;
        private OnListener mListener;

        /**
         * @param showBottom whether the second row (folk and business debts) is offered
         */
        public Builder(Context context, boolean showBottom) {
            super(context);
            binding = DialogViewBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
            // Stretches the dialog to the full width of its window.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            binding.llBottom.setVisibility(showBottom ? View.VISIBLE : View.GONE);
            binding.close.setOnClickListener(this);
            binding.llCard.setOnClickListener(this);
            binding.llDept.setOnClickListener(this);
            binding.llFolkDebt.setOnClickListener(this);
            binding.llBusiness.setOnClickListener(this);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Runs before any check, so the dialog closes on every tap, even when no listener was
            // set.
            dismiss();
            if (mListener == null || view == binding.close) {
                return;
            }
            if (view == binding.llCard) {
                mListener.onSelectCard();
            } else if (view == binding.llDept) {
                mListener.onSelectDept();
            } else if (view == binding.llFolkDebt) {
                mListener.onFolkDept();
            } else if (view == binding.llBusiness) {
                mListener.onBusiness();
            }
        }
    }

    public interface OnListener {

        /** 信用卡 */
        void onSelectCard();

        /** 信用贷款 */
        void onSelectDept();

        /** 民间债务 */
        void onFolkDept();

        /** 企业债务 */
        void onBusiness();
    }
}
