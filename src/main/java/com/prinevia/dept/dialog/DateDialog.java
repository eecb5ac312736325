/*
 * Fills the shared ui_dialog shell with three one-column lists for year, month and day, each a
 * PickerAdapter holding its labels and a selected index. The builder starts on today's date, and
 * setDate may move the selection. Each time a year or month is chosen, fitDays rebuilds the day
 * labels to that month's length and clamps the day. Confirm and cancel both dismiss first; confirm
 * turns the indexes back into a year, a 1-based month and a day for the listener.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.LayoutInflater;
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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Picks a year, month and day from three lists; the day list follows the chosen month.
 */
public final class DateDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        /** Years offered: this many back from the current one, up to it. */
        private static final int YEARS = 50;

        private OnListener mListener;
        /**
         * First year offered: year row i stands for mStartYear + i, so in 2024 it is 1974 and row
         * 50 is 2024.
         */
        private final int mStartYear;
        private final PickerAdapter mYearAdapter;
        private final PickerAdapter mMonthAdapter;
        private final PickerAdapter mDayAdapter;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            // Puts the date lists into the shell's container; this must happen before the
            // findViewById calls for the lists.
            LayoutInflater.from(context).inflate(R.layout.date_dialog, (ViewGroup) findViewById(R.id.ll_ui_container), true);
            Calendar today = Calendar.getInstance();
            mStartYear = today.get(Calendar.YEAR) - YEARS;
            // YEARS + 1 rows, so that the start year and the current year are both offered: 51
            // rows.
            mYearAdapter = newPicker(R.id.rv_date_year, R.string.common_year, mStartYear, YEARS + 1);
            mMonthAdapter = newPicker(R.id.rv_date_month, R.string.common_month, 1, 12);
            // Starts with 31 day rows; fitDays in the select call just below trims them to the
            // current month.
            mDayAdapter = newPicker(R.id.rv_date_day, R.string.common_day, 1, 31);
            // Calendar months are 0-based, so this adds one to match the 1-based month that select
            // expects.
            select(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
            setOnClickListener(R.id.tv_ui_cancel, R.id.tv_ui_confirm);
        }

        /**
         * Labels are each number followed by the unit text; for example, first 1 and count 12 give
         * the twelve month labels.
         */
        private PickerAdapter newPicker(int id, int unit, int first, int count) {
            RecyclerView recyclerView = findViewById(id);
            List<String> items = new ArrayList<>();
            for (int i = first; i < first + count; i++) {
                items.add(i + getString(unit));
            }
            PickerAdapter adapter = new PickerAdapter(getContext());
            adapter.setData(items);
            adapter.setOnItemClickListener((rv, itemView, position) -> {
                adapter.setSelected(position);
                // Choosing a year or a month can change the month's length, so the days are
                // refitted; a day tap needs no refit.
                if (adapter != mDayAdapter) {
                    fitDays();
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
            return adapter;
        }

        public Builder setTitle(CharSequence text) {
            this.<TextView>findViewById(R.id.tv_ui_title).setText(text);
            return this;
        }

        /**
         * Preselects a date written as year-month-day ("2024-3-5" or "2024-03-05"); any other text
         * keeps today.
         */
        public Builder setDate(String date) {
            // Java evaluates all three parses before select runs, so one bad part leaves all three
            // columns as they were.
            String[] parts = date == null ? new String[0] : date.trim().split("-");
            if (parts.length == 3) {
                try {
                    select(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
                } catch (NumberFormatException ignored) {
                }
            }
            return this;
        }

        private void select(int year, int month, int day) {
            // Clamps to the rows that exist: with a start of 1974, year 1900 selects row 0 and
            // 2030 selects row 50. A month of 13 becomes row 11.
            mYearAdapter.setSelected(Math.max(0, Math.min(year - mStartYear, YEARS)));
            mMonthAdapter.setSelected(Math.max(0, Math.min(month - 1, 11)));
            // The day is first held to 31 rows, and fitDays then clamps it again to the month's
            // real length.
            mDayAdapter.setSelected(Math.max(0, Math.min(day - 1, 30)));
            fitDays();
        }

        /** Shows as many days as the chosen month has, keeping the chosen day within them. */
        private void fitDays() {
            // GregorianCalendar takes a 0-based month, which the month index already is; year row
            // 50 in 2024 with month row 1 gives February 2024, so 29 days.
            int days = new GregorianCalendar(mStartYear + mYearAdapter.getSelected(), mMonthAdapter.getSelected(), 1)
                    .getActualMaximum(Calendar.DAY_OF_MONTH);
            // Edits the day labels in place until there are exactly `days` of them; new labels
            // follow the same number-plus-unit form as newPicker.
            List<String> items = mDayAdapter.getData();
            while (items.size() > days) {
                items.remove(items.size() - 1);
            }
            while (items.size() < days) {
                items.add((items.size() + 1) + getString(R.string.common_day));
            }
            // Keeps the chosen day valid: day 31 (index 30) becomes index 29, the 30th, when April
            // is chosen.
            mDayAdapter.setSelected(Math.min(mDayAdapter.getSelected(), days - 1));
            mDayAdapter.notifyDataSetChanged();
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
            if (view.getId() == R.id.tv_ui_confirm) {
                // Turns the indexes back into values: year row 50 with a start of 1974 is 2024,
                // and month and day indexes gain one.
                mListener.onSelected(getDialog(), mStartYear + mYearAdapter.getSelected(),
                        mMonthAdapter.getSelected() + 1, mDayAdapter.getSelected() + 1);
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }

    /** One column of the picker; the chosen row is coloured and scrolled into view. */
    private static final class PickerAdapter extends AppAdapter<String> {

        /**
         * Index of the chosen row; it is 0 until setSelected runs.
         */
        private int mSelected;

        private PickerAdapter(Context context) {
            super(context);
        }

        private int getSelected() {
            return mSelected;
        }

        private void setSelected(int position) {
            mSelected = position;
            // Rebinds every row so that the old choice loses its colour and the new one gains it.
            notifyDataSetChanged();
            // Scrolls only once the adapter has a RecyclerView; before that, the scroll on attach
            // brings the choice into view.
            if (getRecyclerView() != null) {
                getRecyclerView().scrollToPosition(position);
            }
        }

        @NonNull
        @Override
        public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PickerAdapter.ViewHolder();
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Brings a choice made before the list was attached into view.
            recyclerView.scrollToPosition(mSelected);
        }

        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final TextView tvName;

            private ViewHolder() {
                super(R.layout.picker_item);
                tvName = findViewById(R.id.tv_picker_name);
            }

            @Override
            public void onBindView(int position) {
                tvName.setText(getItem(position));
                // The accent colour marks the selected row, and every other row uses the normal
                // text colour.
                tvName.setTextColor(ContextCompat.getColor(getContext(),
                        position == mSelected ? R.color.common_accent_color : R.color.common_text_color));
            }
        }
    }

    public interface OnListener {

        void onSelected(BaseDialog dialog, int year, int month, int day);

        void onCancel(BaseDialog dialog);
    }
}
