/*
 * A fragment page that reloads the user's folk-debt records on every resume and shows each one as
 * names, amount and date. Gson decodes the records straight into the private Record class through
 * a BaseListBean wrapper. The inner RecordAdapter binds them to dept_record_item rows. As on the
 * other record page, the binding is cleared in onDestroyView and a late answer is dropped.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.BaseListBean;
import com.prinevia.dept.databinding.FraFolkDeptRecordListBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;

import java.util.List;

/**
 * DeptRecordActivity's second page: the folk debts the user sent from FolkDebtAddActivity
 * (/userAdjust/list).
 */
public class FolkDeptRecordListFragment extends Fragment {

    private FraFolkDeptRecordListBinding binding;
    private RecordAdapter adapter;

    public static FolkDeptRecordListFragment newInstance() {
        return new FolkDeptRecordListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FraFolkDeptRecordListBinding.inflate(inflater, container, false);
        binding.recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created here, while the fragment is attached, because the adapter's constructor calls
        // requireContext(), which throws when the fragment is detached.
        adapter = new RecordAdapter();
        binding.recycle.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserAdjustList();
    }

    public void getUserAdjustList() {
        HttpModule.getInstance().userAdjustList().subscribe(baseResponse -> {
            // The answer may come after the view is gone.
            if (binding == null) {
                return;
            }
            if (baseResponse.getCode() == 200) {
                // Wrapped in BaseListBean with a TypeToken so that Gson knows the list elements
                // are Record.
                BaseListBean<Record> bean = new Gson().fromJson(baseResponse.getData(), new TypeToken<BaseListBean<Record>>() {
                }.getType());
                List<Record> list = bean == null ? null : bean.getList();
                // The empty view shows for a null body, a null list or an empty list.
                binding.llEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setData(list);
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(getActivity());
            } else {
                Toast.makeText(getContext(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> Log.e("baseResponse", t.toString()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** The fields of a folk debt that the list shows. */
    private static class Record {
        /**
         * Filled by Gson by field name; a field missing from the JSON stays null, or 0 for
         * addTime.
         */
        private String weName;
        private String otherName;
        private String amount;
        /**
         * Milliseconds since the epoch, as millis2String expects; 0 or less means no date is
         * shown.
         */
        private long addTime;
    }

    private final class RecordAdapter extends AppAdapter<Record> {

        RecordAdapter() {
            super(requireContext());
        }

        @NonNull
        @Override
        public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        /**
         * Non-static, so onBindView can call the enclosing adapter's getItem.
         */
        private final class ViewHolder extends AppAdapter<?>.ViewHolder {
            private final TextView tvName;
            private final TextView tvAmount;
            private final TextView tvTime;

            ViewHolder() {
                super(R.layout.dept_record_item);
                tvName = findViewById(R.id.tv_name);
                tvAmount = findViewById(R.id.tv_amount);
                tvTime = findViewById(R.id.tv_time);
            }

            @Override
            public void onBindView(int position) {
                Record item = getItem(position);
                // Both names pass through nullToEmpty, so a missing name leaves its side blank
                // while " / " always shows; e.g. a null otherName gives "A / ".
                tvName.setText(MyUtils.nullToEmpty(item.weName) + " / " + MyUtils.nullToEmpty(item.otherName));
                // E.g. amount "100" shows as 金额：100元; a null amount leaves only the label and the
                // unit.
                tvAmount.setText("金额：" + MyUtils.nullToEmpty(item.amount) + "元");
                // A positive addTime becomes a yyyy-MM-dd date; 0, which Gson leaves when the
                // field is absent, shows an empty text.
                tvTime.setText(item.addTime > 0 ? TimeUtils.millis2String(item.addTime, "yyyy-MM-dd") : "");
            }
        }
    }
}
