/*
 * Shows the invitation records as a list that can be refreshed and paged. The page field holds the
 * page most recently requested. Refresh resets it to 1 and load-more increments it before each
 * request for 20 rows. The response handler replaces the rows for page 1 and appends them for
 * later pages. A failed request moves the page back so that the next load-more asks for the same
 * page again.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinevia.dept.adapter.InvitationDetailsAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.BaseListBean;
import com.prinevia.dept.bean.CommissionAccountBean;
import com.prinevia.dept.databinding.ActInvitationDetailsBinding;
import com.prinevia.dept.http.HttpModule;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class InvitationDetailsActivity extends BaseAppActivity {

    /**
     * Page number sent with each request; it is 1-based and starts at 1 for the first load in
     * onCreate.
     */
    private int page = 1;
    ActInvitationDetailsBinding binding;
    private InvitationDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActInvitationDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the call. For example, after page 1 has loaded, the
                // first load-more requests page 2.
                page++;
                inviteRecordApp();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                inviteRecordApp();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvRecycler.setLayoutManager(manager);
        adapter = new InvitationDetailsAdapter(this);
        binding.rvRecycler.setAdapter(adapter);
        inviteRecordApp();
    }

    public void inviteRecordApp() {
        HttpModule.getInstance()
                .inviteRecordApp(String.valueOf(page), "20")
                .subscribe(baseResponse -> {
                    // Both the refresh and the load-more indicators are stopped whichever gesture
                    // started the request, because one handler serves both.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    if (baseResponse.getCode() == 200) {
                        // The data string is parsed as a list wrapper of CommissionAccountBean
                        // rows.
                        BaseListBean<CommissionAccountBean> bean = new Gson().fromJson(baseResponse.getData(), new TypeToken<BaseListBean<CommissionAccountBean>>() {
                        }.getType());
                        // Page 1 replaces the rows, also with none; a null or empty later page
                        // changes nothing.
                        if (page == 1) {
                            adapter.clearData();
                        }
                        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                            adapter.addData(bean.getList());
                        }
                    } else {
                        // A failed load-more is asked again by the next one.
                        if (page > 1) {
                            page--;
                        }
                        Toast.makeText(InvitationDetailsActivity.this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, thr -> {
                    Log.e("baseResponse", thr.toString());
                    // The same rollback as for a non-200 code. For example, if page 3 throws, the
                    // page returns to 2 and the next load-more requests 3 again; page 1 is never
                    // lowered.
                    if (page > 1) {
                        page--;
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                });
    }
}
