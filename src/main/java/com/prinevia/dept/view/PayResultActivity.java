package com.prinevia.dept.view;

import android.os.Bundle;

import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActPayResultBinding;

/**
 * Shown once OnlinePaymentActivity's poll reports the payment as paid; the layout carries the
 * result text, and the title bar closes it.
 */
public class PayResultActivity extends BaseAppActivity {
    private ActPayResultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActPayResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
    }
}
