/*
 * Shows the shopping card balance, lets the user pick one of three reward amounts and claim it,
 * and lists claim records with pull-to-refresh and paging. selectNumber tracks which amount button
 * is active, and showNumber repaints all three buttons from it. claimRewardsApp sends the selected
 * button's own text as the amount. The page field is shared by refresh, load-more and claim
 * success, and claimRecordApp reads it to decide between replacing and appending rows, rolling it
 * back when a later page fails.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinevia.dept.adapter.ClaimRecordAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.BaseListBean;
import com.prinevia.dept.bean.ClaimRecordBean;
import com.prinevia.dept.bean.UserInfoBean;
import com.prinevia.dept.databinding.ActCommissionAccountBinding;
import com.prinevia.dept.http.HttpModule;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;

public class CommissionAccountActivity extends BaseAppActivity {
    ActCommissionAccountBinding binding;
    private ClaimRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActCommissionAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();

        binding.stvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectNumber = 1;
                showNumber();
            }
        });
        binding.stvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectNumber = 2;
                showNumber();
            }
        });
        binding.stvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectNumber = 3;
                showNumber();
            }
        });
        binding.ivShoppingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                claimRewardsApp();
            }
        });
        // Called once here so that button one is highlighted at start, matching the initial
        // selectNumber of 1.
        showNumber();

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request so that claimRecordApp asks for the next
                // page. A failure undoes this step.
                page = page + 1;
                claimRecordApp();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                claimRecordApp();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvRecycler.setLayoutManager(linearLayoutManager);
        adapter = new ClaimRecordAdapter(this);
        binding.rvRecycler.setAdapter(adapter);
        getUserInfo();
        claimRecordApp();
    }

    /**
     * Set only to 1, 2 or 3, one value per amount button.
     */
    private int selectNumber = 1;
    private int page = 1;
    private void showNumber() {
        // All three buttons are reset to the unselected style first, and then only the selected
        // one is restyled, so exactly one button is highlighted.
        binding.stvOne.getShapeDrawableBuilder().setSolidColor(0xFFF8F8F8).setStrokeColor(0xFFF8F8F8).intoBackground();
        binding.stvOne.getTextColorBuilder().setTextColor(0xFF333333).intoTextColor();
        binding.stvTwo.getShapeDrawableBuilder().setSolidColor(0xFFF8F8F8).setStrokeColor(0xFFF8F8F8).intoBackground();
        binding.stvTwo.getTextColorBuilder().setTextColor(0xFF333333).intoTextColor();
        binding.stvThree.getShapeDrawableBuilder().setSolidColor(0xFFF8F8F8).setStrokeColor(0xFFF8F8F8).intoBackground();
        binding.stvThree.getTextColorBuilder().setTextColor(0xFF333333).intoTextColor();

        if (selectNumber == 1) {
            binding.stvOne.getShapeDrawableBuilder().setSolidColor(0xFFFFEDE9).setStrokeColor(0xFFF75936).intoBackground();
            binding.stvOne.getTextColorBuilder().setTextColor(0xFFF75936).intoTextColor();
        } else if (selectNumber == 2) {
            binding.stvTwo.getShapeDrawableBuilder().setSolidColor(0xFFFFEDE9).setStrokeColor(0xFFF75936).intoBackground();
            binding.stvTwo.getTextColorBuilder().setTextColor(0xFFF75936).intoTextColor();
        } else if (selectNumber == 3) {
            binding.stvThree.getShapeDrawableBuilder().setSolidColor(0xFFFFEDE9).setStrokeColor(0xFFF75936).intoBackground();
            binding.stvThree.getTextColorBuilder().setTextColor(0xFFF75936).intoTextColor();
        }

    }

    /**
     * Returns "" for null. Otherwise it drops trailing zeros and avoids exponent form, so 12.50
     * shows as 12.5 and 100.00 shows as 100 rather than 1E+2.
     */
    public static String getStringPrice(BigDecimal price) {
        if (price == null) {
            return "";
        } else {
            return price.stripTrailingZeros().toPlainString();
        }
    }

    public void getUserInfo() {
        // Without a stored token no request is sent, and the balance text keeps whatever it
        // already shows.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            return;
        }

        HttpModule.getInstance().getUserInfo().subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                UserInfoBean userInfoBean;
                userInfoBean = new Gson().fromJson(baseResponse.getData(), UserInfoBean.class);

                if (userInfoBean != null) {
                    binding.tvCard.setText("购物卡余额：" + getStringPrice(userInfoBean.getBalanceAmount()));
                }

            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> {
            Log.e("baseResponse", t.toString());
        });
    }

    public void claimRewardsApp() {
        // gain starts as "0", but selectNumber is always 1, 2 or 3, so one branch always replaces
        // it with that button's trimmed text.
        String gain = "0";
        if (selectNumber == 1) {
            gain = binding.stvOne.getText().toString().trim();
        } else if (selectNumber == 2) {
            gain = binding.stvTwo.getText().toString().trim();
        } else if (selectNumber == 3) {
            gain = binding.stvThree.getText().toString().trim();
        }
        HttpModule.getInstance().claimRewardsApp(gain).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                ToastUtils.showShort("领取成功");
                // After a successful claim the balance is reloaded and the records restart from
                // page 1, so the new claim is picked up.
                getUserInfo();
                page = 1;
                claimRecordApp();

            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> {
            Log.e("baseResponse", t.toString());
        });
    }

    public void claimRecordApp() {
        // Each page holds 20 rows, and page is read at the moment the call is made.
        HttpModule.getInstance().claimRecordApp(String.valueOf(page), "20").subscribe(baseResponse -> {
            // Both finish calls run on every reply, so the refresh header and the load-more footer
            // both stop whichever gesture started the request.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();

            if (baseResponse.getCode() == 200) {
                BaseListBean listBean = new Gson().fromJson(baseResponse.getData(), new TypeToken<BaseListBean<ClaimRecordBean>>() {
                }.getType());

                if (listBean != null) {
                    // Page 1 replaces the old rows, also when it brings none.
                    if (page == 1) {
                        adapter.clearData();
                    }
                    if (listBean.getList() != null && listBean.getList().size() > 0) {
                        adapter.addData(listBean.getList());
                    }

                }
                // Visibility follows the adapter's total row count rather than this page, so an
                // empty later page keeps the existing list shown.
                if (adapter.getData().size() > 0) {
                    binding.ivEmpty.setVisibility(View.GONE);
                } else {
                    binding.ivEmpty.setVisibility(View.VISIBLE);
                }

            } else {
                // A failed load-more is asked again by the next one.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> {
            Log.e("baseResponse", t.toString());
            // Transport errors get the same rollback, and the spinners are stopped here because
            // the success callback did not run.
            if (page > 1) {
                page--;
            }
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        });
    }
}
