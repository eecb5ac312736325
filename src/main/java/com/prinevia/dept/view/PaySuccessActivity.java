/*
 * Shows a fixed payment-success screen from its layout under the standard toolbar; its one button
 * finishes the activity and returns to the screen before it.
 */
package com.prinevia.dept.view;

import android.os.Bundle;

import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActivityPaySuccessBinding;

/**
 * Shown once a plan order is paid (PlanDetailActivity); the button closes it.
 */
public class PaySuccessActivity extends BaseAppActivity {
    private ActivityPaySuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaySuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        binding.btnCommit.setOnClickListener(v -> finish());
    }
}
