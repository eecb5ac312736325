/*
 * Shows debt programme rows, one for each entry. Each row gets a title built from the platform,
 * debt type and fee type, a fee amount worked out from a percentage of the total, and a status
 * label. Status 1 rows show a detail button that goes through the inherited item-click listener.
 * All other rows show a pay button that passes the entry's id and position to
 * OnPayItemClickListener. The title, money and status text come from public methods, so callers
 * can reuse them outside binding.
 */
package com.prinevia.dept.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.ProgramBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CardDeptListAdapter extends AppAdapter<ProgramBean.ListDTO> {
    private OnPayItemClickListener payItemClickListener;

    public void setPayItemClickListener(OnPayItemClickListener payItemClickListener) {
        this.payItemClickListener = payItemClickListener;
    }

    public CardDeptListAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardDeptListAdapter.ViewHolder();
    }

    /**
     * Type 0 picks the first debt label and any other value picks the second. Fee types 1, 2 and 0
     * add their own label with the matching percentage field. Any other fee type adds only the
     * deposit label with no percentage. The result is platform, type label, programme label and
     * fee part, joined with no separators.
     */
    public String getTitle(int position) {
        ProgramBean.ListDTO itemData = getItem(position);
        String type;
        String mode;
        if (itemData.getType()==0){
            type="信用卡";
        }else {
            type="网贷";
        }

        if (itemData.getFeeType()==1){
            mode="服务费"+itemData.getService()+"%";
        }else if (itemData.getFeeType()==2){
            mode="履约费"+itemData.getFulfillment()+"%";
        }else if (itemData.getFeeType()==0){
            mode="定金"+itemData.getDeposit()+"%";
        }else {
            mode="定金";
        }

        return itemData.getPlatform()+type+"债务方案"+mode;
    }

    /**
     * Fee types 1 and 2 multiply the percentage by the total as doubles and divide by 100. For
     * example, 5 and 1234.56 give 61.728, shown as "61.73". Any fee type other than 0, 1 or 2
     * leaves the total at 0 and returns "0.00".
     */
    public String getMoney(int position) {
        ProgramBean.ListDTO itemData = getItem(position);
        double total = 0;
        if (itemData.getFeeType()==1){
            double percentage = itemData.getService().doubleValue();
            double totalAmount = itemData.getTotalAmount().doubleValue();
            total =   (percentage * totalAmount) / 100;
        }else if (itemData.getFeeType()==2){
            double percentage = itemData.getFulfillment().doubleValue();
            double totalAmount = itemData.getTotalAmount().doubleValue();
            total =   (percentage * totalAmount) / 100;
        }else if (itemData.getFeeType()==0){
            // the deposit is computed on whole values
            long percentage = itemData.getDeposit().longValue();
            long totalAmount = itemData.getTotalAmount().longValue();
            // Both values are already cut down to whole numbers before multiplying. For example,
            // deposit 10.5 and total 999.99 become 10 × 999 = 9990, then 9990 / 100.0 = 99.9,
            // shown as "99.90".
            total =   (percentage * totalAmount) / 100.0;
        }
        return formatTwoDecimals(total);
    }

    /**
     * new BigDecimal(double) keeps the exact binary value of the double before rounding half up to
     * two places. So a value that prints as an exact half can still round down.
     */
    public String formatTwoDecimals(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toString();
    }

    /**
     * Status 0 and 1 map to fixed labels. Any other status gives an instalment label, then a line
     * break, then the two instalment counters joined by a slash, in the order shown.
     */
    public String getTypeString(int position) {
        ProgramBean.ListDTO item = getItem(position);
        if(item.getStatus()==0){
            return "待支付";
        }else if(item.getStatus()==1){
            return "已支付";
        }else {
            return "分期中\n" + item.getPayInstalmentsTimes() + "/" + item.getPaidInstalmentsTimes();
        }
    }

    public interface OnPayItemClickListener {
        /**
         * 子项支付回调
         *
         * @param position 子项下标
         */
        void onPayItemClick(String id, int position);

    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final AppCompatTextView title;
        private final AppCompatTextView money;
        private final AppCompatTextView type;
        private final AppCompatButton btn;
        private final AppCompatButton btnDetail;

        private ViewHolder() {
            super(R.layout.card_dept_list_item);
            title = findViewById(R.id.tv_title);
            money = findViewById(R.id.tv_money);
            type = findViewById(R.id.tv_type);
            btn = findViewById(R.id.btn);
            btnDetail=findViewById(R.id.btn_detail);

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindView(int position) {
            title.setText(getTitle(position));
            money.setText(getMoney(position));
            type.setText(getTypeString(position));

            // Only status 1 swaps the pay button for the detail button. Both visibilities are set
            // on every bind because views are reused.
            if (getItem(position).getStatus() == 1) {
                btn.setVisibility(View.GONE);
                btnDetail.setVisibility(View.VISIBLE);
            } else {
                btn.setVisibility(View.VISIBLE);
                btnDetail.setVisibility(View.GONE);
            }

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (payItemClickListener != null) {
                        // The entry id is passed as a string along with the position, so the
                        // callback does not need to read the adapter.
                        payItemClickListener.onPayItemClick(String.valueOf(getItem(position).getId()), position);
                    }
                }
            });

            btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail button goes through the base adapter's general item-click
                    // listener, with the button as the clicked view. No separate detail callback
                    // exists here.
                    if (mItemClickListener!=null){
                        mItemClickListener.onItemClick(getRecyclerView(),v,position);
                    }
                }
            });


        }
    }
}
