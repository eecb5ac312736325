/*
 * Shows String titles as a horizontal row of tabs and keeps one selected index, mSelectedPosition.
 * The adapter registers itself as its own item click listener, so a click lands in onItemClick.
 * That method asks the optional OnTabListener and, if allowed, calls setSelectedPosition, which
 * rebinds only the old and the new row. onBindView colours the title and shows the underline by
 * comparing the row's position with the selected index.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;

/**
 * A row of text tabs; the selected one is coloured and underlined.
 */
public class TabAdapter extends AppAdapter<String> implements BaseAdapter.OnItemClickListener {

    /**
     * Starts at 0, so the first tab shows as selected before any click or call.
     */
    private int mSelectedPosition;
    private OnTabListener mListener;

    public TabAdapter(@NonNull Context context) {
        super(context);
        // Registering the adapter itself routes every item click through onItemClick below.
        setOnItemClickListener(this);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabAdapter.ViewHolder();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Set on attach, so any layout manager the RecyclerView had before is replaced by a
        // left-to-right horizontal list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    public void addItem(String item) {
        getData().add(item);
        // The new item is last, so its index is the new count minus one; adding to 3 tabs inserts
        // at index 3.
        notifyItemInserted(getItemCount() - 1);
    }

    public void setSelectedPosition(int position) {
        // Returning early on the same position avoids rebinding rows when nothing changes.
        if (mSelectedPosition == position) {
            return;
        }
        int old = mSelectedPosition;
        mSelectedPosition = position;
        // Both rows are notified, the old one to lose its colour and line and the new one to gain
        // them; a move from 0 to 2 rebinds only rows 0 and 2.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    public void setOnTabListener(OnTabListener listener) {
        mListener = listener;
    }

    /**
     * The tab is selected only when no listener is set or the listener returns true.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // A click on the tab already selected neither asks the listener nor rebinds anything.
        if (mSelectedPosition == position) {
            return;
        }
        if (mListener == null || mListener.onTabSelected(recyclerView, position)) {
            setSelectedPosition(position);
        }
    }

    public interface OnTabListener {
        boolean onTabSelected(RecyclerView recyclerView, int position);
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final TextView tvTitle;
        private final View vLine;

        private ViewHolder() {
            super(R.layout.tab_item_design);
            tvTitle = findViewById(R.id.tv_tab_design_title);
            vLine = findViewById(R.id.v_tab_design_line);
        }

        @Override
        public void onBindView(int position) {
            boolean selected = position == mSelectedPosition;
            tvTitle.setText(getItem(position));
            tvTitle.setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.common_accent_color : R.color.common_text_color));
            // INVISIBLE rather than GONE keeps the line's space, so a tab's height stays the same
            // whether or not it is selected.
            vLine.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
