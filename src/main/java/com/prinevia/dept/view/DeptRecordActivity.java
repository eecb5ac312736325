/*
 * Shows debt records on two pages, institutional and private, with a tab strip kept in step with a
 * ViewPager. Swiping the pager updates the selected tab, and tapping a tab moves the pager. The
 * tab labels are added in the same order as the fragments, so tab index i always matches page i.
 * showSuccessDialog fetches a handler's image and phone number and shows them in a centered
 * dialog.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;
import com.prinevia.dept.adapter.TabAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.HandlerBean;
import com.prinevia.dept.databinding.ActivityDeptRecordBinding;
import com.prinevia.dept.dialog.LegalManagerDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

/**
 * 接口说明：偿债记录
 */
public class DeptRecordActivity extends BaseAppActivity {

    ActivityDeptRecordBinding binding ;

    /**
     * Read from the "from" extra, 0 when the extra is absent.
     */
    private int from = 0;

    private FragmentPagerAdapter<Fragment> mPagerAdapter;

    private TabAdapter mTabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeptRecordBinding.inflate(getLayoutInflater()) ;
        setContentView(binding.getRoot());
        setToolBar();


        from = getIntent().getIntExtra("from",0);
        mTabAdapter = new TabAdapter(this);
        binding.rvTab.setAdapter(mTabAdapter);


        // The order of addFragment calls sets the page indices: 0 for institutional debt, 1 for
        // private debt.
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mPagerAdapter.addFragment(CardAndDeptRecordListFragment.newInstance(), "机构债务");
        mPagerAdapter.addFragment(FolkDeptRecordListFragment.newInstance(), "民间债务");
        binding.vpPager.setAdapter(mPagerAdapter);
        binding.vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                if (mTabAdapter == null) {
                    return;
                }
                // Keeps the tab strip in step when the page changes by swiping rather than by a
                // tab tap.
                mTabAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        // Added in the same order as the fragments so a tab position can be passed straight to
        // setCurrentItem.
        mTabAdapter.addItem("机构债务");
        mTabAdapter.addItem("民间债务");
        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView recyclerView, int position) {
                binding.vpPager.setCurrentItem(position);
                return true;
            }
        });


    }

    /**
     * Requests the handler data; a null result shows no dialog, codes other than 200 and 8001 are
     * dropped without a message, and any exception while building or showing the dialog is caught
     * with an empty block, so nothing is logged.
     */
    private void showSuccessDialog() {
        HttpModule.getInstance()
                .handler()
                .subscribe(baseResponse -> {
                    if(baseResponse.getCode() == 200){
                        // The TypeToken gives Gson the HandlerBean type to parse the data into.
                        HandlerBean result=new Gson().fromJson(baseResponse.getData(),new TypeToken<HandlerBean>(){}.getType());
                        if(result!=null)
                            try {
                                // Centered dialog with the iOS-style animation, showing the
                                // handler's image and phone number.
                                new LegalManagerDialog.Builder(this)
                                        .setGravity(Gravity.CENTER)
                                        .setAnimStyle(BaseDialog.ANIM_IOS)
                                        .setIcon(result.getImgUrl())
                                        .setPhone(result.getPhone())
                                        .show();
                            } catch (Exception e) {}


                    }else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    }
                }, throwable -> Log.e("baseResponse", throwable.toString()));

    }



}
