/*
 * Drives an expandable list where each group is a debt entry and its children are that entry's pay
 * orders. Group and child rows inflate their layout once and keep their views in a holder stored
 * as the view tag. Reused views rebind from that holder. On every bind, the visibility of buttons
 * and icons is worked out from the group status, the child status and the child sign status.
 * Listeners are attached again each time, so clicks report the current positions. Every click,
 * including tapping the header to expand, only calls OnExpandItemClickListener. The adapter never
 * expands, signs or pays by itself.
 */
package com.prinevia.dept.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.TimeUtils;
import com.prinevia.dept.R;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.util.MyUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class DeptExpandAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * The stored context is not used for inflation. Inflation uses the parent view's context
     * instead.
     */
    public DeptExpandAdapter(Context context) {
        this.context = context;
    }

    private List<DeptBean.ListDTO> data;

    /**
     * The caller's list is kept as-is, so later changes to it show up after the next redraw.
     * notifyDataSetChanged asks the list to redraw with the new data.
     */
    public void setData(List<DeptBean.ListDTO> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<DeptBean.ListDTO> getData() {
        return data;
    }

    private OnExpandItemClickListener onExpandItemClickListener;

    public void setOnExpandItemClickListener(OnExpandItemClickListener onExpandItemClickListener) {
        this.onExpandItemClickListener = onExpandItemClickListener;
    }

    @Override
    public int getGroupCount() {
        // With no data set yet, the list reports zero groups and shows nothing.
        return data != null ? data.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null data list or a null group entry counts as zero children. Otherwise the count is
        // the size of that group's payOrders.
        return data != null && data.get(groupPosition) != null ? data.get(groupPosition).getPayOrders().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // No null checks here. The list only asks for positions within the counts reported above.
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getPayOrders().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so an id follows the slot and not the entry in it.
        // Child ids begin again at 0 in each group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // groupItem is captured by the click listeners below, so each callback uses the entry
        // bound to this view at bind time.
        DeptBean.ListDTO groupItem = this.data.get(groupPosition);

        GroupViewHolder holder;
        // The first bind inflates the layout and caches its views in a holder set as the tag.
        // Later binds of a reused view take the holder back from the tag and skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.groud_list_item, parent, false);
            holder = new GroupViewHolder();
            holder.llExpand = convertView.findViewById(R.id.ll_expand);
            holder.llDetails = convertView.findViewById(R.id.ll_details);
            holder.title = convertView.findViewById(R.id.tv_name);
            holder.imgType = convertView.findViewById(R.id.img_type);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.btnDetail = convertView.findViewById(R.id.btn_detail);
            holder.imgDown = convertView.findViewById(R.id.img_down);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow image switches with isExpanded on every bind, so a reused header shows the
        // right direction.
        holder.imgDown.setBackgroundResource(isExpanded ? R.mipmap.list_back_one : R.mipmap.list_back);


        // Status 1 means the entry still needs signing. It gets the to-be-signed icon and a
        // visible sign button. Every other status gets the signed icon and hides the button.
        if (groupItem.getStatus() == 1) {
            holder.imgType.setBackgroundResource(R.mipmap.to_be_sign_icon);
            holder.btnDetail.setText("去签约");
            holder.btnDetail.setVisibility(View.VISIBLE);
        } else {
            holder.imgType.setBackgroundResource(R.mipmap.has_been_sign);
            holder.btnDetail.setVisibility(View.GONE);
        }

        holder.title.setText(groupItem.getTitle());
        holder.tvTime.setText(TimeUtils.millis2String(groupItem.getFormulateTime(), "yyyy-MM-dd HH:mm:ss"));

        // Tapping the details area passes the group position and the entry id converted with
        // Integer.valueOf.
        holder.llDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExpandItemClickListener != null) {
                    onExpandItemClickListener.onGroupDetailItemClick(groupPosition, Integer.valueOf(groupItem.getId()));
                }
            }
        });

        // The header only reports the tap. Whoever handles onExpandItemClick has to expand or
        // collapse the group.
        holder.llExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExpandItemClickListener != null) {
                    onExpandItemClickListener.onExpandItemClick(groupPosition);
                }
            }
        });

        holder.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExpandItemClickListener != null) {
                    onExpandItemClickListener.onSignItemClick(groupPosition, Integer.valueOf(groupItem.getId()));
                }
            }
        });

        return convertView;
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DeptBean.PayOrders childItem = this.data.get(groupPosition).getPayOrders().get(childPosition);
        DeptBean.ListDTO groupItem = data.get(groupPosition);
        ChildViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.child_list_item, parent, false);
            holder = new ChildViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvMoney = convertView.findViewById(R.id.tv_money);
            holder.btnDetail = convertView.findViewById(R.id.btn_detail);
            holder.btnPay = convertView.findViewById(R.id.btn_pay);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The checks run in order. A group with status 0 always shows detail. Otherwise a child
        // with status 1 shows detail. Otherwise the detail button hides and pay shows only when
        // signStatus is the string "1". Any other signStatus makes pay INVISIBLE, which keeps its
        // space. For example, group 1, child 0 and signStatus null give a hidden detail button and
        // an invisible pay button. Writing "1".equals(...) avoids a null check.
        if (groupItem.getStatus() == 0) {
            holder.btnPay.setVisibility(View.GONE);
            holder.btnDetail.setVisibility(View.VISIBLE);
        } else if (1 == childItem.getStatus()) {
            holder.btnPay.setVisibility(View.GONE);
            holder.btnDetail.setVisibility(View.VISIBLE);
        } else {
            if ("1".equals(childItem.getSignStatus())) {
                holder.btnPay.setVisibility(View.VISIBLE);
            } else {
                holder.btnPay.setVisibility(View.INVISIBLE);
            }
            holder.btnDetail.setVisibility(View.GONE);
        }

        // Both child callbacks return the group and child positions, and the handler reads the pay
        // order from getData.
        holder.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExpandItemClickListener != null) {
                    onExpandItemClickListener.onPayItemClick(groupPosition, childPosition);
                }
            }
        });

        holder.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExpandItemClickListener != null) {
                    onExpandItemClickListener.onDetailItemClick(groupPosition, childPosition);
                }
            }
        });

        holder.tvTitle.setText(MyUtils.nullToEmpty(childItem.getTitle()));
        holder.tvMoney.setText("金额(元)：" + MyUtils.nullToEmpty(childItem.getAmount()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface OnExpandItemClickListener {
        /**
         * 父项点击回调
         *
         * @param groupPosition 父项下标
         */
        void onExpandItemClick(int groupPosition);

        /**
         * 签约按钮回调
         *
         * @param groupPosition 父项下标
         * @param id
         */
        void onSignItemClick(int groupPosition, int id);

        /**
         * 父项详情点击回调
         *
         * @param groupPosition 父项下标
         */
        void onGroupDetailItemClick(int groupPosition, int id);

        /**
         * 子项支付回调
         *
         * @param groupPosition 父项下标
         */
        void onPayItemClick(int groupPosition, int childPosition);

        /**
         * 子项详情回调
         *
         * @param groupPosition 父项下标
         */
        void onDetailItemClick(int groupPosition, int childPosition);
    }

    /**
     * Holds the views of one inflated group row, so rebinding does not search the layout again.
     */
    private static class GroupViewHolder {
        LinearLayout llExpand;
        LinearLayout llDetails;
        private AppCompatImageView imgDown;
        /**
         * 标题控件
         */
        private AppCompatTextView title;
        private AppCompatImageView imgType;
        private AppCompatTextView tvTime;
        private AppCompatButton btnDetail;
    }

    private static class ChildViewHolder {
        TextView tvTitle;
        AppCompatTextView tvMoney;
        AppCompatButton btnDetail;
        AppCompatButton btnPay;
    }

    /**
     * Rounds half up to two decimals, starting from the exact binary value of the double.
     */
    public String formatTwoDecimals(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toString();
    }

}
