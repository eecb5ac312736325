/*
 * Lists the user's plans in an ExpandableListView, each group a plan and each child one of its pay
 * orders, reloaded from the server on every resume. The adapter's click callbacks lead to three
 * screens. Sign opens ContentDetailActivity with a "deptId" extra, and a plan's details open
 * PlanGroupDetailActivity with an "id". An order's pay and details both open PlanDetailActivity
 * with the order's id. Order lookups index the adapter's current data, so they depend on it
 * matching what is shown.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prinevia.dept.adapter.DeptExpandAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.databinding.ActivityPlanBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

import java.util.List;

/**
 * The user's plans, each expanding to its pay orders. Sign opens the sign page, a plan's details
 * open PlanGroupDetailActivity, and an order's pay or details open PlanDetailActivity.
 */
public class PlanActivity extends BaseAppActivity {
    private ActivityPlanBinding binding;
    private DeptExpandAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();

        // Hides the list's built-in expand arrow; groups open and close only through the adapter's
        // own click callback.
        binding.list.setGroupIndicator(null);
        adapter = new DeptExpandAdapter(this);
        adapter.setOnExpandItemClickListener(new DeptExpandAdapter.OnExpandItemClickListener() {
            @Override
            public void onExpandItemClick(int groupPosition) {
                // Toggles the group: a tap on an open group closes it, and a tap on a closed one
                // opens it.
                if (binding.list.isGroupExpanded(groupPosition)) {
                    binding.list.collapseGroup(groupPosition);
                } else {
                    binding.list.expandGroup(groupPosition);
                }
            }

            @Override
            public void onSignItemClick(int groupPosition, int id) {
                Intent intent = new Intent(PlanActivity.this, ContentDetailActivity.class);
                // The id goes as a string under "deptId", not under the "id" key the other screens
                // use.
                intent.putExtra("deptId", String.valueOf(id));
                startActivity(intent);
            }

            @Override
            public void onGroupDetailItemClick(int groupPosition, int id) {
                Intent intent = new Intent(PlanActivity.this, PlanGroupDetailActivity.class);
                intent.putExtra("id", String.valueOf(id));
                startActivity(intent);
            }

            @Override
            public void onPayItemClick(int groupPosition, int childPosition) {
                // Pay and details both go through startOrder, so they open the same screen with
                // the same extra.
                startOrder(groupPosition, childPosition);
            }

            @Override
            public void onDetailItemClick(int groupPosition, int childPosition) {
                startOrder(groupPosition, childPosition);
            }
        });
        binding.list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so signing and paying show their new state.
        getProgramList();
    }

    private void startOrder(int groupPosition, int childPosition) {
        Intent intent = new Intent(this, PlanDetailActivity.class);
        // Looks up the group, then the child, in the adapter's data; e.g. group 1, child 0 is the
        // first pay order of the second plan.
        intent.putExtra("id", adapter.getData().get(groupPosition).getPayOrders().get(childPosition).getId());
        startActivity(intent);
    }

    public void getProgramList() {
        HttpModule.getInstance().programList().subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                DeptBean bean = new Gson().fromJson(baseResponse.getData(), DeptBean.class);
                List<DeptBean.ListDTO> list = bean == null ? null : bean.getList();
                // The empty view shows for a null body, a null list or an empty list.
                binding.llEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setData(list);
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> Log.e("baseResponse", t.toString()));
    }
}
