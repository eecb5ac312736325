/*
 * Shows one of two tall illustration images, picked by the integer "type" extra, and offers a
 * submit button that collects applicant details through CaptureSolutionDialog. onCreate loads the
 * image, wires the button, then fetches an UpdateBean whose review status decides how the button
 * behaves. With review status true, the "isOpen" preference chooses between showing the dialog,
 * which submits and then calls MyUtils.toXCX, and calling MyUtils.toXCX at once. Otherwise the
 * dialog only submits through newUserDebtApply. Until the fetch returns, bean is null and the
 * button takes the second path.
 */
package com.prinevia.dept.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.UpdateBean;
import com.prinevia.dept.databinding.ActivityOnlineLoanDetailsBinding;
import com.prinevia.dept.dialog.CaptureSolutionDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;

public class OnlineLoanDetailsActivity extends BaseAppActivity {

    /**
     * Null until findByTypeAndVersion gets code 200; an error or any other code keeps it null.
     */
    private UpdateBean bean;
    private ActivityOnlineLoanDetailsBinding binding;
    /**
     * Built on the first click that needs it and reused afterwards, so its listener stays the one
     * chosen on that first click.
     */
    private CaptureSolutionDialog.Builder builderDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnlineLoanDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolBar();

        int type = getIntent().getIntExtra("type", 0);
        // Type 0, also the default when the extra is absent, picks the first image and any other
        // value the second. skipMemoryCache keeps the large bitmap out of Glide's memory cache,
        // and override decodes it at width 1080 and the given height, center-cropped.
        if (type == 0) {
            Glide.with(this)
                    .asBitmap()
                    .load(R.mipmap.bg_details_one)
                    .skipMemoryCache(true)
                    .override(1080, 5937)
                    .centerCrop()
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The custom target sets the bitmap on the view directly;
                            // onLoadCleared does nothing.
                            binding.ivImage.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(R.mipmap.bg_details_two)
                    .skipMemoryCache(true)
                    .override(1080, 4536)
                    .centerCrop()
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.ivImage.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }

        binding.sllSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each click, so the behaviour changes once the review status has
                // loaded.
                if (isShowDialog()) {
                    if (SPUtils.getInstance().getBoolean("isOpen")) {
                        if (builderDialog == null) {
                            builderDialog = new CaptureSolutionDialog.Builder(OnlineLoanDetailsActivity.this)
                                    .setListener(new CaptureSolutionDialog.OnListener() {
                                        @Override
                                        public void onGet(String deptName, String name, String age) {
                                            newUserDebtApply(name, deptName, age);
                                            MyUtils.toXCX(OnlineLoanDetailsActivity.this);
                                        }
                                    })
                                    .setGravity(Gravity.CENTER)
                                    .setAnimStyle(BaseDialog.ANIM_BOTTOM);
                        }

                        // The showing check keeps a second click from opening the dialog again.
                        if (!builderDialog.isShowing()) {
                            builderDialog.show();
                        }
                    } else {
                        MyUtils.toXCX(OnlineLoanDetailsActivity.this);
                    }
                } else {
                    if (builderDialog == null) {
                        builderDialog = new CaptureSolutionDialog.Builder(OnlineLoanDetailsActivity.this)
                                .setListener(new CaptureSolutionDialog.OnListener() {
                                    @Override
                                    public void onGet(String deptName, String name, String age) {
                                        newUserDebtApply(name, deptName, age);
                                    }
                                })
                                .setGravity(Gravity.CENTER)
                                .setAnimStyle(BaseDialog.ANIM_BOTTOM);
                    }

                    if (!builderDialog.isShowing()) {
                        builderDialog.show();
                    }
                }
            }
        });

        findByTypeAndVersion();
    }

    private boolean isShowDialog() {
        return bean != null && bean.getReviewStatus();
    }

    /**
     * Stores the parsed response only on code 200; errors are only logged.
     */
    public void findByTypeAndVersion() {
        HttpModule.getInstance().findByTypeAndVersion()
                .subscribe(baseResponse -> {
                            if (baseResponse.getCode() == 200) {
                                bean = new Gson().fromJson(baseResponse.getData(), UpdateBean.class);
                            }
                        },
                        throwable -> Log.e("baseResponse", throwable.toString()));
    }

    /**
     * Name comes first and deptName second here, the reverse of the dialog callback's order; the
     * fixed "0" is the fourth argument.
     */
    public void newUserDebtApply(String name, String deptName, String age) {
        HttpModule.getInstance().newUserDebtApply(name, deptName, age, "0")
                .subscribe(baseResponse -> {
                            // On success, outside review a toast confirms; in review the caller has
                            // already opened the service page.
                            if (baseResponse.getCode() == 200) {
                                if (!isShowDialog()) {
                                    Toast.makeText(this, "已提交！稍后客服会联系您", Toast.LENGTH_SHORT).show();
                                }
                            } else if (baseResponse.getCode() == 8001) {
                                // Code 8001 opens login; other codes toast the response data, and
                                // errors are only logged.
                                PhoneUtil.startLoginActivity(this);
                            } else {
                                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                            }
                        },
                        throwable -> {
                            Log.e("baseResponse", throwable.toString());
                        });
    }
}
