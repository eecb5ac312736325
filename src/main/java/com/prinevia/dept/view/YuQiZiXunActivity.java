/*
 * Lists entries from getInfoList and opens YQZXDetailActivity for the tapped one. getExampleList
 * runs once in onCreate and parses the data on a 200 response. When the list has items, it hides
 * the empty view, attaches an InfoListAdapter and wires its click callback; other codes toast the
 * response data and failures are only logged.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.prinevia.dept.adapter.InfoListAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.InfoListBean;
import com.prinevia.dept.databinding.ActivityYuQiZiXunBinding;
import com.prinevia.dept.http.HttpModule;

import java.util.List;

public class YuQiZiXunActivity extends BaseAppActivity {
    private ActivityYuQiZiXunBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityYuQiZiXunBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();

        getExampleList();


    }

    public void getExampleList() {
        HttpModule.getInstance().getInfoList("1").subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                InfoListBean.DataBean dataBean = new Gson().fromJson(baseResponse.getData().toString(), InfoListBean.DataBean.class);

                    List<InfoListBean.DataBean.ListBean> list = dataBean.getList();
                // A null or empty list leaves llyuqiEmpty as the layout defines it and attaches no
                // adapter.
                if (list != null && list.size() > 0) {
                    binding.llyuqiEmpty.setVisibility(View.GONE);
                    binding.yuqirecycle.setLayoutManager(new LinearLayoutManager(this));

                    final InfoListAdapter adapter = new InfoListAdapter(list, this);
                    binding.yuqirecycle.setAdapter(adapter);

                    // The callback gives an adapter position, which is looked up in the same list
                    // the adapter was built from.
                    adapter.setSetOnClick(new InfoListAdapter.SetOnClick() {
                        @Override
                        public void onClick(int position) {
                            Intent intent = new Intent(YuQiZiXunActivity.this, YQZXDetailActivity.class);
                            // The id is turned into a string because the detail screen reads it
                            // with getStringExtra; an int extra would read back as null there.
                            intent.putExtra("id", list.get(position).getId()+"");
                            startActivity(intent);

                        }
                    });

                }
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });
    }
}
