/*
 * Binds each AddressBean of the adapter's list into an item_address_view row, filling the name,
 * the phone, the region joined with the street, and a checkbox that mirrors the default flag.
 * onCreateViewHolder makes a holder that inflates the row and finds its four views once.
 * onBindView then fills them from getItem(position) each time a row is shown or bound again.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.AddressBean;

/**
 * The user's addresses. The row also holds ll_default, tv_edit and tv_delete, which the screen
 * listens to as child clicks.
 */
public class AddressAdapter extends AppAdapter<AddressBean> {

    public AddressAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressAdapter.ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final TextView tvName;
        private final TextView tvPhone;
        private final TextView tvAddress;
        private final AppCompatCheckBox checkbox;

        private ViewHolder() {
            super(R.layout.item_address_view);
            tvName = findViewById(R.id.tv_name);
            tvPhone = findViewById(R.id.tv_phone);
            tvAddress = findViewById(R.id.tv_address);
            checkbox = findViewById(R.id.checkbox);
        }

        @Override
        public void onBindView(int position) {
            // getItem reads the list that AppAdapter holds, so position must lie below
            // getItemCount().
            AddressBean bean = getItem(position);
            tvName.setText(bean.getName());
            tvPhone.setText(bean.getPhone());
            // A province stored again as its city is shown once, as the edit screen does.
            String region = TextUtils.equals(bean.getProvince(), bean.getCity())
                    ? bean.getProvince() + bean.getArea()
                    : bean.getProvince() + bean.getCity() + bean.getArea();
            // Region and street are joined with no separator, so province A, city B, area C and
            // street D show as ABCD, and a province equal to its city shows as ACD.
            tvAddress.setText(region + bean.getAddress());
            // The state is set on every bind, so a recycled row never keeps the previous address's
            // tick.
            checkbox.setChecked(bean.getDefault());
        }
    }
}
