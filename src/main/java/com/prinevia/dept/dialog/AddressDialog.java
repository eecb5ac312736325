package com.prinevia.dept.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.adapter.TabAdapter;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.AddressDataBean;
import com.prinevia.dept.databinding.AddressDialogBinding;
import com.prinevia.dept.databinding.AddressDialogItemBinding;

import java.util.Collections;
import java.util.List;

/**
 * Region picker. Each level is a page with a tab: picking a province opens a page of its cities,
 * picking a city a page of its areas; a tab goes back to its page. A pick without children ends
 * the choice, so a province whose children have none reports its child as the city and an empty
 * area.
 */
public final class AddressDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;
        private final AddressDialogBinding mBinding;
        private final TabAdapter mTabAdapter;
        private final PageAdapter mPageAdapter;
        /** The chosen name per level: province, city, area. */
        private final String[] mNames = {"", "", ""};

        public Builder(Context context) {
            super(context);
            mBinding = AddressDialogBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false);
            setContentView(mBinding.getRoot());
            setGravity(Gravity.BOTTOM);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);

            mTabAdapter = new TabAdapter(context);
            mTabAdapter.setOnTabListener((recyclerView, position) -> {
                mBinding.vpAddressPager.setCurrentItem(position);
                return true;
            });
            mBinding.rvAddressTab.setAdapter(mTabAdapter);

            mPageAdapter = new PageAdapter(context);
            mBinding.vpAddressPager.setAdapter(mPageAdapter);
            mBinding.vpAddressPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    mTabAdapter.setSelectedPosition(position);
                }
            });
            mBinding.ivAddressCloser.setOnClickListener(v -> dismiss());
        }

        /** The provinces, each holding its cities, each holding its areas. */
        public Builder setAddressData(List<AddressDataBean> data) {
            mPageAdapter.clearData();
            mTabAdapter.clearData();
            addLevel(data);
            return this;
        }

        public Builder setProvince(String province) {
            preselect(0, province);
            return this;
        }

        public Builder setCity(String city) {
            preselect(1, city);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private void preselect(int level, String name) {
            if (level >= mPageAdapter.getItemCount() || TextUtils.isEmpty(name)) {
                return;
            }
            List<AddressDataBean> items = mPageAdapter.getItem(level);
            for (int i = 0; i < items.size(); i++) {
                if (name.equals(items.get(i).getName())) {
                    select(level, items.get(i), false);
                    return;
                }
            }
        }

        private void addLevel(List<AddressDataBean> items) {
            mPageAdapter.addData(Collections.singletonList(items));
            mTabAdapter.addItem(getString(R.string.address_hint));
            mBinding.vpAddressPager.setCurrentItem(mPageAdapter.getItemCount() - 1, false);
        }

        /**
         * Records the pick, drops the deeper levels, and opens the next level, or ends the choice
         * when the pick has none (only on a user's pick; a preselection just stops there).
         */
        private void select(int level, AddressDataBean bean, boolean byUser) {
            mNames[level] = bean.getName();
            for (int i = level + 1; i < mNames.length; i++) {
                mNames[i] = "";
            }
            while (mPageAdapter.getItemCount() > level + 1) {
                mPageAdapter.removeItem(mPageAdapter.getItemCount() - 1);
                mTabAdapter.removeItem(mTabAdapter.getItemCount() - 1);
            }
            mTabAdapter.getData().set(level, bean.getName());
            mTabAdapter.notifyItemChanged(level);
            mPageAdapter.notifyItemChanged(level);

            List<AddressDataBean> children = bean.getChildren();
            if (level + 1 < mNames.length && children != null && !children.isEmpty()) {
                addLevel(children);
            } else if (byUser) {
                dismiss();
                if (mListener != null) {
                    mListener.onSelected(getDialog(), mNames[0], mNames[1], mNames[2]);
                }
            }
        }

        /** One page per level, each a list of that level's regions. */
        private final class PageAdapter extends AppAdapter<List<AddressDataBean>> {

            private PageAdapter(Context context) {
                super(context);
            }

            @NonNull
            @Override
            public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RecyclerView recyclerView = new RecyclerView(getContext());
                recyclerView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                return new PageAdapter.ViewHolder(recyclerView);
            }

            private final class ViewHolder extends AppAdapter<?>.ViewHolder {

                private final RegionAdapter mAdapter = new RegionAdapter(getContext());

                private ViewHolder(RecyclerView recyclerView) {
                    super(recyclerView);
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener((rv, itemView, position) ->
                            select(mAdapter.mLevel, mAdapter.getItem(position), true));
                }

                @Override
                public void onBindView(int position) {
                    mAdapter.mLevel = position;
                    mAdapter.setData(getItem(position));
                }
            }
        }

        /** The regions of one level; the chosen one is checked. */
        private final class RegionAdapter extends AppAdapter<AddressDataBean> {

            private int mLevel;

            private RegionAdapter(Context context) {
                super(context);
            }

            @NonNull
            @Override
            public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RegionAdapter.ViewHolder(AddressDialogItemBinding.inflate(LayoutInflater.from(getContext()), parent, false));
            }

            private final class ViewHolder extends AppAdapter<?>.ViewHolder {

                private final AddressDialogItemBinding binding;

                private ViewHolder(AddressDialogItemBinding binding) {
                    super(binding.getRoot());
                    this.binding = binding;
                    // Only the row reacts to taps; the box just shows the choice.
                    binding.checkbox.setClickable(false);
                }

                @Override
                public void onBindView(int position) {
                    String name = getItem(position).getName();
                    binding.tvMenuText.setText(name);
                    binding.checkbox.setChecked(name != null && name.equals(mNames[mLevel]));
                }
            }
        }
    }

    public interface OnListener {

        /** The chosen regions; city and area are empty below a level that has none. */
        void onSelected(BaseDialog dialog, String province, String city, String area);
    }
}
