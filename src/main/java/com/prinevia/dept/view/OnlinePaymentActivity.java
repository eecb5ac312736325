/*
 * Collects a payment amount and a payment channel, starts the payment through PayHelper, then
 * polls for the result. The two clickable rows set type (0 or 1), and showView mirrors that value
 * onto the two checkboxes so exactly one is checked. payEntrust validates the amount and hands it
 * to PayHelper along with a channel code. Whenever the screen resumes, getResult polls the
 * helper's order number on a Timer until it reports success, then clears the helper and opens
 * PayResultActivity. onDestroy cancels the timer and clears the helper's state.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActOnlinePaymentBinding;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PayHelper;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlinePaymentActivity extends BaseAppActivity {
    private ActOnlinePaymentBinding binding;
    /**
     * Selected channel: 0 for the llZhi row, 1 for the llWechat row; payEntrust turns it into the
     * "0" or "1" code sent to PayHelper.
     */
    private int type = 0;
    private PayHelper mPayHelper = new PayHelper();
    /**
     * getResult cancels and replaces this timer on every resume, and onDestroy cancels it, so only
     * one poller runs at a time.
     */
    Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActOnlinePaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        showView();
        binding.llZhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                showView();
            }
        });
        binding.llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                showView();
            }
        });
        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payEntrust();
            }
        });
        binding.etAmount.setFilters(new InputFilter[]{MyUtils.lengthFilter});
        type = 0;
        showView();
    }

    public void payEntrust() {
        String amount = binding.etAmount.getText().toString().trim();
        // Input that is empty after trimming stops here with a toast, before any parsing is tried.
        if (StringUtils.isEmpty(amount)) {
            ToastUtils.showShort("请输入金额");
            return;
        }
        BigDecimal amountValue;
        try {
            amountValue = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入有效金额");
            return;
        }
        // compareTo returns 1 only when the amount is strictly greater than zero. So "0", "0.00"
        // and "-5" are rejected, while "0.01" is accepted.
        int comparison = amountValue.compareTo(BigDecimal.valueOf(0));
        if (comparison == 1) {
            if (type == 0) {
                if (mPayHelper!=null){
                    // The trimmed text is passed, not the parsed BigDecimal, so "1.50" reaches
                    // PayHelper exactly as typed.
                    mPayHelper.toPayFromPayment(this,amount,"","0");
                }
            } else {
                if (mPayHelper!=null){
                    mPayHelper.toPayFromPayment(this,amount,"","1");
                }
            }
        } else {
            ToastUtils.showShort("请输入有效金额");
            return;
        }
    }

    private void showView() {
        if (type == 0) {
            binding.cbZhi.setChecked(true);
            binding.cbWechat.setChecked(false);
        } else {
            binding.cbZhi.setChecked(false);
            binding.cbWechat.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getResult();
    }
    /**
     * Cancels any earlier timer first so repeated resumes never stack pollers. When the helper
     * holds no order number, nothing is scheduled.
     */
    private void getResult(){
        if (timer!=null){
            timer.cancel();
            timer = null;
        }
        if (TextUtils.isEmpty(mPayHelper.getNo())){
            return;
        }
        timer = new Timer();
        // The first poll runs after 2 s and then every 10 s (at 2, 12, 22 s and so on) until a
        // success result cancels the timer or a later getResult or onDestroy replaces it.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mPayHelper!=null){
                    mPayHelper.getResult(mPayHelper.getNo(),new PayHelper.OnPayResultListener() {
                        @Override
                        public void onResut(boolean isSuccess) {
                            if (isSuccess){
                                // On success, polling stops and the helper's order data is
                                // cleared, so the next resume finds no number and schedules
                                // nothing.
                                timer.cancel();
                                mPayHelper.clearIdAndPayment();
                                binding.etAmount.setText("");
                                startActivity(new Intent(OnlinePaymentActivity.this,PayResultActivity.class));
                            }
                        }
                    });
                }
            }
        },2000,10000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventChangeSuccess(PaySuccessActivity event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        if (timer!=null){
            timer.cancel();
            timer = null;
        }
        // Clears the helper's stored order data and drops the reference when the screen is
        // destroyed.
        if (mPayHelper!=null){
            mPayHelper.clearIdAndPayment();
            mPayHelper = null;
        }
    }

}
