/*
 * Shows the debts of one plan: the intent's "id" goes to the program-detail request, and the
 * answer's list is handed to a PlanGroupDetailAdapter in a vertical RecyclerView.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.prinevia.dept.adapter.PlanGroupDetailAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.databinding.ActPlanGroupDetailBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

/**
 * One plan's debts and the solution for each (/userProgram/detail with the plan's "id").
 */
public class PlanGroupDetailActivity extends BaseAppActivity {
    private ActPlanGroupDetailBinding binding;
    private PlanGroupDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActPlanGroupDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();

        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlanGroupDetailAdapter(this);
        binding.recycle.setAdapter(adapter);
        // The id extra is passed unchanged, and it is null when the intent lacks it.
        getProgramDetail(getIntent().getStringExtra("id"));
    }

    public void getProgramDetail(String id) {
        // Same request as PlanDetailActivity, read here as a DeptBean. 8001 opens login, other
        // non-200 codes show the data as a toast, and failures are only logged.
        HttpModule.getInstance().getProgramDetail(id).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                DeptBean bean = new Gson().fromJson(baseResponse.getData(), DeptBean.class);
                // A null parse result passes null to the adapter instead of dereferencing the
                // bean.
                adapter.setData(bean == null ? null : bean.getList());
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> Log.e("baseResponse", t.toString()));
    }
}
