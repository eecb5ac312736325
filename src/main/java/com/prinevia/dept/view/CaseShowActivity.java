/*
 * Shows all cases in a two-column grid, loaded once in onCreate. A tap passes the tapped
 * HomeDataBean to CommonHpler's startExampleContentDetail.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseAdapter;
import com.prinevia.dept.adapter.ExampleListAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.HomeDataBean;
import com.prinevia.dept.databinding.ActCaseShowBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.CommonHpler;
import com.prinevia.dept.util.PhoneUtil;

import java.util.List;

/**
 * Every case, in the home screen's two-column cards; a tap opens the case's article.
 */
public class CaseShowActivity extends BaseAppActivity {
    private ActCaseShowBinding binding;
    private ExampleListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActCaseShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();

        binding.recycle.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ExampleListAdapter(this);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Reads the item from the adapter at tap time, so it matches the list as currently
                // shown.
                CommonHpler.getInstance().startExampleContentDetail(CaseShowActivity.this, adapter.getItem(position));
            }
        });
        binding.recycle.setAdapter(adapter);
        getCaseList();
    }

    public void getCaseList() {
        HttpModule.getInstance().caseList().subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                // The data is a bare JSON array; the TypeToken keeps the element type that
                // List.class would lose to erasure, so Gson builds HomeDataBean objects rather
                // than maps.
                List<HomeDataBean> list = new Gson().fromJson(baseResponse.getData(), new TypeToken<List<HomeDataBean>>() {
                }.getType());
                // There is no empty view on this screen; a null list is passed on as it is.
                adapter.setData(list);
            } else if (baseResponse.getCode() == 8001) {
                // 8001 means the saved login is no longer valid, so the login screen replaces this
                // one.
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> Log.e("baseResponse", throwable.toString()));
    }
}
