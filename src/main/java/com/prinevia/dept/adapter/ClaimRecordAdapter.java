/*
 * Shows claim records, each row holding the record date and the claimed amount as a shopping-card
 * value. The addTime in milliseconds is formatted as a year-month-day string. The amount goes
 * through getStringPrice, which removes trailing zeros and never uses exponent notation.
 */
package com.prinevia.dept.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.ClaimRecordBean;

import java.math.BigDecimal;

public class ClaimRecordAdapter extends AppAdapter<ClaimRecordBean> {

    @SuppressLint("UseCompatLoadingForDrawables")
    public ClaimRecordAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public ClaimRecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClaimRecordAdapter.ViewHolder();
    }

    private Context context;

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final TextView tv_left;
        private final TextView tv_center;

        private ViewHolder() {
            super(R.layout.item_claim_record);
            tv_left = findViewById(R.id.tv_left);
            tv_center = findViewById(R.id.tv_center);
        }

        @Override
        public void onBindView(int position) {

            // addTime is treated as epoch milliseconds and formatted with a Chinese year-month-day
            // pattern.
            tv_left.setText(TimeUtils.millis2String(getItem(position).getAddTime(),"yyyy年MM月dd日"));
            tv_center.setText(getStringPrice(getItem(position).getAmount())+"元购物卡");
        }
    }

    /**
     * A null amount gives an empty string, so the row shows only the suffix. stripTrailingZeros
     * alone would turn 100.00 into 1E+2, so toPlainString is used to get "100". Likewise 12.50
     * becomes "12.5".
     */
    public String getStringPrice(BigDecimal price){
        if (price == null) {
            return "";
        }
        return price.stripTrailingZeros().toPlainString();
    }
}
