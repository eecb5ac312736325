/*
 * Builds a dialog with three two-column grids of fixed text options, each driven by its own
 * adapter whose item click marks the tapped position as selected. The get button and the close
 * icon both dismiss the dialog, and only the get button then reads the selected text of each grid
 * for the listener.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.adapter.CaptureSolutionAdapter;

import java.util.Arrays;

/**
 * Asks for the debt type, the debt amount and the overdue state, one choice each, and hands the
 * three chosen texts, in that order, to the listener.
 */
public final class CaptureSolutionDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;
        private final CaptureSolutionAdapter mTypeAdapter;
        private final CaptureSolutionAdapter mAmountAdapter;
        private final CaptureSolutionAdapter mOverdueAdapter;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_capture_solution);
            // The order of these three adapters matches the order of the listener's arguments, so
            // changing one means changing the other.
            mTypeAdapter = newList(R.id.rv_one, "信用卡", "网贷", "信用卡和网贷", "其他");
            mAmountAdapter = newList(R.id.rv_two, "5万以下", "5-10万", "10-30万", "30万以上");
            mOverdueAdapter = newList(R.id.rv_three, "未逾期", "逾期3个月内", "逾期3-6个月", "逾期6个月以上");
            setOnClickListener(R.id.stv_get, R.id.iv_close);
        }

        /**
         * Fills one grid with the given options and makes a tap select that option; with two
         * columns, four options lay out as two rows of two.
         */
        private CaptureSolutionAdapter newList(int id, String... items) {
            RecyclerView recyclerView = findViewById(id);
            CaptureSolutionAdapter adapter = new CaptureSolutionAdapter(getContext());
            adapter.setData(Arrays.asList(items));
            // The lambda refers to the same adapter that is returned, so each grid's selection
            // stays within that grid.
            adapter.setOnItemClickListener((rv, itemView, position) -> adapter.setSelect(position));
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.setAdapter(adapter);
            return adapter;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Dismisses for either button first, so a tap on the close icon closes the dialog and
            // reports nothing.
            dismiss();
            if (view.getId() == R.id.stv_get && mListener != null) {
                mListener.onGet(mTypeAdapter.getItem(mTypeAdapter.getSelect()),
                        mAmountAdapter.getItem(mAmountAdapter.getSelect()),
                        mOverdueAdapter.getItem(mOverdueAdapter.getSelect()));
            }
        }
    }

    public interface OnListener {

        /** The chosen debt type, debt amount and overdue state. */
        void onGet(String debtType, String debtAmount, String overdue);
    }
}
