/*
 * Builds a one-choice list dialog from the shared ui_dialog layout by putting a RecyclerView into
 * its container. The adapter shows each item's String.valueOf text and colours the item matching
 * the default string. Tapping a row or pressing confirm goes through select(), which closes the
 * dialog and reports position and item. Cancel only closes.
 */
package com.prinevia.dept.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one item of a list. The item equal to the default text shows highlighted; tapping an item
 * reports it and closes, and confirm reports the highlighted one.
 */
public final class ListDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        /** 超过这么多行时列表限高滚动 */
        private static final int MAX_VISIBLE_ROWS = 6;

        private final TextView mTitleView;
        private final ViewGroup mContainer;
        private final RecyclerView mRecyclerView;
        private final ItemAdapter mAdapter;
        private String mDefaultString;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog);
            mTitleView = findViewById(R.id.tv_ui_title);
            mContainer = findViewById(R.id.ll_ui_container);
            // The title stays hidden until setTitle receives a non-empty text.
            mTitleView.setVisibility(View.GONE);

            mRecyclerView = new RecyclerView(context);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mAdapter = new ItemAdapter(context);
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                    select(position);
                }
            });
            mRecyclerView.setAdapter(mAdapter);
            // Adding the list here gives it layout params, which setList later reads and changes.
            mContainer.addView(mRecyclerView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            setOnClickListener(R.id.tv_ui_cancel, v -> dismiss());
            setOnClickListener(R.id.tv_ui_confirm, v -> {
                // Confirm reports the highlighted item; with none highlighted it just closes, like
                // cancel.
                if (mAdapter.mSelected >= 0) {
                    select(mAdapter.mSelected);
                } else {
                    dismiss();
                }
            });
        }

        public Builder setTitle(String title) {
            mTitleView.setText(title);
            mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * The item whose text equals this one starts highlighted.
         */
        public Builder setDefaultString(String text) {
            // Must be set before setList, because the highlight is computed there; setting it
            // later has no effect.
            mDefaultString = text;
            return this;
        }

        public Builder setList(List<?> list) {
            // The list is copied, so later changes to the caller's list don't reach the dialog.
            mAdapter.setData(new ArrayList<Object>(list));
            mAdapter.highlight(mDefaultString);
            ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
            // For example, 8 items exceed 6 and get 48 × 6 = 288dp converted to px, while 4 items
            // wrap their content.
            params.height = mAdapter.getItemCount() > MAX_VISIBLE_ROWS
                    ? ConvertUtils.dp2px(48 * MAX_VISIBLE_ROWS) : ViewGroup.LayoutParams.WRAP_CONTENT;
            mRecyclerView.setLayoutParams(params);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private void select(int position) {
            // Dismisses before calling the listener, so the listener can open another dialog.
            dismiss();
            if (mListener != null) {
                mListener.onSelected(getDialog(), position, mAdapter.getItem(position));
            }
        }
    }

    private static final class ItemAdapter extends AppAdapter<Object> {

        /**
         * This is -1 while no item matches; it changes only in highlight, so tapping a row does
         * not move it.
         */
        private int mSelected = -1;

        private ItemAdapter(@NonNull Context context) {
            super(context);
        }

        private void highlight(String text) {
            mSelected = -1;
            // A null text leaves nothing highlighted, and the first item whose string equals the
            // text wins.
            for (int i = 0; text != null && i < getItemCount(); i++) {
                if (text.equals(String.valueOf(getItem(i)))) {
                    mSelected = i;
                    break;
                }
            }
            // Rebinds all rows so the old highlight colour is cleared.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final TextView mTextView;

            private ViewHolder() {
                super(R.layout.menu_item);
                mTextView = findViewById(R.id.tv_menu_text);
            }

            @Override
            public void onBindView(int position) {
                mTextView.setText(String.valueOf(getItem(position)));
                // The highlighted row uses the accent colour and all others the normal text
                // colour.
                mTextView.setTextColor(ContextCompat.getColor(getContext(), position == mSelected
                        ? R.color.common_accent_color : R.color.common_text_color));
            }
        }
    }

    public interface OnListener {

        /**
         * @param data the chosen item itself
         */
        void onSelected(BaseDialog dialog, int position, Object data);
    }
}
