/*
 * Shows a list of strings as a single-choice list. The field select holds the index of the one row
 * whose checkbox is ticked. It starts at 0, so the first row is checked until setSelect is called.
 * setSelect redraws every row, so the old row clears and the new one ticks.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;

public class CaptureSolutionAdapter extends AppAdapter<String> {

    public CaptureSolutionAdapter(@NonNull Context context) {
        super(context);
    }

    private int select;

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CaptureSolutionAdapter.ViewHolder();
    }

    public int getSelect() {
        return select;
    }

    /**
     * notifyDataSetChanged rebinds every row rather than just two, so the previously checked row
     * loses its tick. A value outside the list range leaves no row checked.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final TextView tvContent;
        private final AppCompatCheckBox cbSelect;

        private ViewHolder() {
            super(R.layout.item_capture_solution);
            tvContent = findViewById(R.id.tv_content);
            cbSelect = findViewById(R.id.cb_select);
        }

        @Override
        public void onBindView(int position) {
            tvContent.setText(getItem(position));
            // Both states are set explicitly because reused rows would otherwise keep a tick from
            // an earlier position.
            if (position == select) {
                cbSelect.setChecked(true);
            } else {
                cbSelect.setChecked(false);
            }
        }
    }
}
