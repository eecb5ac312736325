/*
 * Shows HomeDataBean items as item_cooperation_unit cells, with the title as the name and imgUrl
 * loaded into the logo view through Glide. The holder finds both views once, when it is created.
 * onBindView fills them for each position.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.HomeDataBean;

/**
 * One cooperation unit per cell: its logo and its name.
 */
public class CooperationUnitAdapter extends AppAdapter<HomeDataBean> {

    public CooperationUnitAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CooperationUnitAdapter.ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final ImageView ivUnit;
        private final TextView tvName;

        private ViewHolder() {
            super(R.layout.item_cooperation_unit);
            ivUnit = findViewById(R.id.iv_unit);
            tvName = findViewById(R.id.tv_name);
        }

        @Override
        public void onBindView(int position) {
            HomeDataBean bean = getItem(position);
            tvName.setText(bean.getTitle());
            // Glide loads in the background and shows the launcher icon until the image arrives; a
            // new load into the same view on a recycled cell replaces the earlier request.
            Glide.with(getContext()).load(bean.getImgUrl()).placeholder(R.mipmap.ic_launcher).into(ivUnit);
        }
    }
}
