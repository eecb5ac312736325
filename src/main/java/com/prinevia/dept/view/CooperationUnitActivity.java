/*
 * Lists partner units in three two-column grids, one per partner type, each filled by its own
 * request. onCreate gives each RecyclerView its own GridLayoutManager and adapter, then requests
 * types 2, 0 and 1. getPartnerData sends each non-empty result to the grid for its type and
 * reveals that grid's heading. The shared empty-state view is hidden as soon as any type returns
 * items.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinevia.dept.adapter.CooperationUnitAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.HomeDataBean;
import com.prinevia.dept.databinding.ActCooperationUnitBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

import java.util.List;

/**
 * 接口说明：合作单位
 */
public class CooperationUnitActivity extends BaseAppActivity {


    ActCooperationUnitBinding binding;

    /**
     * Adapter mapping: One holds type 2, Two holds type 0, Three holds every other type (here type
     * 1).
     */
    private CooperationUnitAdapter mAdapterOne;
    private CooperationUnitAdapter mAdapterTwo;
    private CooperationUnitAdapter mAdapterThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActCooperationUnitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();

        // Three separate managers are needed because a RecyclerView refuses a LayoutManager
        // already attached to another RecyclerView.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        GridLayoutManager gridLayoutManager2=new GridLayoutManager(this,2);
        GridLayoutManager gridLayoutManager3=new GridLayoutManager(this,2);
        binding.recycleOne.setLayoutManager(gridLayoutManager);
        binding.recycleTwo.setLayoutManager(gridLayoutManager2);
        binding.recycleThree.setLayoutManager(gridLayoutManager3);

        mAdapterOne = new CooperationUnitAdapter(this);
        mAdapterTwo = new CooperationUnitAdapter(this);
        mAdapterThree = new CooperationUnitAdapter(this);
        binding.recycleOne.setAdapter(mAdapterOne);
        binding.recycleTwo.setAdapter(mAdapterTwo);
        binding.recycleThree.setAdapter(mAdapterThree);
        // The call order only sets the order of the requests; each grid's place on screen comes
        // from the layout.
        getPartnerData(2);
        getPartnerData(0);
        getPartnerData(1);
    }

    /**
     * The type goes to the server as a string, for example 2 becomes "2".
     */
    public void getPartnerData(int type) {
        HttpModule.getInstance()
                .cooperationsByType(String.valueOf(type))
                .subscribe(baseResponse -> {
                    if(baseResponse.getCode() == 200){
                        List<HomeDataBean> partnerBeanList = new Gson().fromJson(baseResponse.getData(), new TypeToken<List<HomeDataBean>>() {}.getType());
                        // A null or empty list changes nothing, so the empty view stays visible
                        // only when no type returns items.
                        if (partnerBeanList != null && partnerBeanList.size() > 0) {
                            binding.llEmpty.setVisibility(View.GONE);
                            // Types other than 2 and 0 all fall through to the third grid.
                            if(type == 2) {
                                binding.tvOne.setVisibility(View.VISIBLE);
                                mAdapterOne.addData(partnerBeanList);
                            }else if (type == 0){
                                binding.tvTwo.setVisibility(View.VISIBLE);
                                mAdapterTwo.addData(partnerBeanList);
                            }else {
                                binding.tvThree.setVisibility(View.VISIBLE);
                                mAdapterThree.addData(partnerBeanList);
                            }
                        }

                    }else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    }else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> Log.e("baseResponse", throwable.toString()));

    }
}
