/*
 * Fills a list of debt entries, one row per entry, each showing the entry's sort, title and an
 * amount line with a label and unit. The type passed to the constructor sets the mode for every
 * row. Type 0 shows delete and details buttons. Any other value hides them and shows an arrow icon
 * instead. Delete and details clicks go, with the row position, to the OnChildListener given
 * through setListener, and do nothing while no listener is set.
 */
package com.prinevia.dept.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.util.MyUtils;

public class AddDebtAdapter extends AppAdapter<DeptBean.ListDTO> {

    /**
     * Type is fixed for the adapter's lifetime. Every bound row reads it to decide between the
     * editable layout and the arrow-only layout.
     */
    public AddDebtAdapter(@NonNull Context context,int type) {
        super(context);
        this.context = context;
        this.type= type;
    }

    @NonNull
    @Override
    public AddDebtAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddDebtAdapter.ViewHolder();
    }

    private Context context;
    private int type=0;

    private OnChildListener listener;

    public void setListener(OnChildListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks receive the adapter position that was bound, not the entry itself, so the caller
     * looks the entry up in its own data.
     */
    public interface OnChildListener {
        void onChildDelete(int position);
        void onChildDetails(int position);
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final TextView tv_name;
        private final TextView tv_delete;
        private final TextView tv_bank_name;
        private final TextView tv_amount;
        private final TextView tv_details;
        private final ImageView iv_right;
        private ViewHolder() {
            super(R.layout.item_add_debt);
            tv_name = findViewById(R.id.tv_name);
            tv_delete = findViewById(R.id.tv_delete);
            tv_bank_name = findViewById(R.id.tv_bank_name);
            tv_amount = findViewById(R.id.tv_amount);
            tv_details = findViewById(R.id.tv_details);
            iv_right = findViewById(R.id.iv_right);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindView(int position) {

            tv_name.setText(MyUtils.nullToEmpty(getItem(position).getSort()));
            tv_bank_name.setText(MyUtils.nullToEmpty(getItem(position).getTitle()));
            // The amount is wrapped in a fixed label and unit, so the shown text always carries
            // both even when the amount is absent.
            tv_amount.setText("欠款金额："+MyUtils.nullToEmpty(getItem(position).getAmount())+"元");

            // Both branches set all three views because row views are reused. Leaving one out
            // would let a row keep the visibility from its previous binding.
            if(type == 0){
                tv_delete.setVisibility(View.VISIBLE);
                tv_details.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.GONE);
            }else {
                tv_delete.setVisibility(View.GONE);
                tv_details.setVisibility(View.GONE);
                iv_right.setVisibility(View.VISIBLE);
            }

            // The listener field is read when the click happens, so a listener set after binding
            // still receives clicks. The position is the one captured when this row was bound.
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null ){
                        listener.onChildDelete(position);
                    }
                }
            });

            tv_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null ){
                        listener.onChildDetails(position);
                    }
                }
            });
        }
    }
}
