/*
 * Shows each DeptBean.ListDTO as a vertical list of title and value rows built at bind time.
 * onBindView clears the holder's LinearLayout and then calls addView to inflate one
 * layout_plan_view row per field. The platform and amount rows come first, followed by a
 * solution-type row and the fields that belong to that solution code. addView passes both strings
 * through MyUtils.nullToEmpty before it sets them.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.util.MyUtils;

public class PlanGroupDetailAdapter extends AppAdapter<DeptBean.ListDTO> {

    private Context context;

    public PlanGroupDetailAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder();
    }

    /**
     * Inflates a new row with no parent on each call, fills in the title and content, and appends
     * the row to the end of ll_content, so rows appear in call order.
     */
    private void addView(LinearLayout ll_content, String title, String content) {

        View view = View.inflate(getContext(), R.layout.layout_plan_view, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_title.setText(MyUtils.nullToEmpty(title));
        tv_content.setText(MyUtils.nullToEmpty(content));
        ll_content.addView(view);
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {
        private LinearLayout ll_content = findViewById(R.id.ll_content);

        ViewHolder() {
            super(R.layout.item_plan_group_detail);
        }

        @Override
        public void onBindView(int position) {
            // Holders are recycled, so the previous item's rows must be removed first; without
            // this step each bind would add its rows after the old ones.
            ll_content.removeAllViews();
            addView(ll_content, "欠款平台", MyUtils.nullToEmpty(getItem(position).getPlatform()));
            addView(ll_content, "需还款额", MyUtils.nullToEmpty(getItem(position).getAmount()));
            // A switch on a String throws NullPointerException when getSolution returns null, so
            // solution must not be null. A code outside "1" to "6" matches no case and leaves only
            // the platform and amount rows.
            switch (getItem(position).getSolution()) {
                // Worked example: solution "1" gives five rows in this order: platform, amount,
                // the solution-type label, getMonth and getFulfillmentAmount.
                case "1":
                    addView(ll_content, "解决方案类型", "缓催");
                    addView(ll_content, "缓催月份", MyUtils.nullToEmpty(getItem(position).getMonth()));
                    addView(ll_content, "履约费", MyUtils.nullToEmpty(getItem(position).getFulfillmentAmount()));
                    break;
                case "2":
                    // Every case ends with the getFulfillmentAmount row, so it is always the last
                    // row when a code matches.
                    addView(ll_content, "解决方案类型", "停催");
                    addView(ll_content, "履约费", MyUtils.nullToEmpty(getItem(position).getFulfillmentAmount()));
                    break;
                case "3":
                    addView(ll_content, "解决方案类型", "延期");
                    addView(ll_content, "延期月份", MyUtils.nullToEmpty(getItem(position).getMonth()));
                    addView(ll_content, "履约费", MyUtils.nullToEmpty(getItem(position).getFulfillmentAmount()));
                    break;
                case "4":
                    addView(ll_content, "解决方案类型", "减免");
                    addView(ll_content, "减免金额", MyUtils.nullToEmpty(getItem(position).getReductionAmount()));
                    addView(ll_content, "履约费", MyUtils.nullToEmpty(getItem(position).getFulfillmentAmount()));
                    break;
                case "5":
                    addView(ll_content, "解决方案类型", "自由还款");
                    addView(ll_content, "履约费", MyUtils.nullToEmpty(getItem(position).getFulfillmentAmount()));
                    break;
                case "6":
                    // Code "6" adds the most rows: with the two leading rows it shows six, in the
                    // order type label, getInstallable, getMonthlySupply and fulfillment amount.
                    addView(ll_content, "解决方案类型", "分期");
                    addView(ll_content, "可分期数", MyUtils.nullToEmpty(getItem(position).getInstallable()));
                    addView(ll_content, "月供", MyUtils.nullToEmpty(getItem(position).getMonthlySupply()));
                    addView(ll_content, "履约费", MyUtils.nullToEmpty(getItem(position).getFulfillmentAmount()));

                    break;
            }
        }
    }


}
