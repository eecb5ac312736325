/*
 * Loads one order by the intent's id, fills the screen from it and, while the order is unpaid,
 * lets the user pick a pay type and place the payment. The shared id and payment fields feed all
 * three requests, and payment, always "0" or "1", also indexes PAYMENTS. A successful payOrder
 * starts a loop on the main-thread handler in which getPayResult posts itself again until the
 * server answers paid; onDestroy and the isFinishing check end the loop when the screen goes away.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActivityPlanDetailBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.ListDialog;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;

import java.util.Arrays;
import java.util.List;

/**
 * One order of a plan or program ("id"), from /userProgram/detail. An unpaid order shows the pay
 * part: the button places it (/userProgram/payOrder) and the result is asked for every few
 * seconds until the server reports it paid, which opens PaySuccessActivity.
 */
public class PlanDetailActivity extends BaseAppActivity {
    private static final long POLL_MILLIS = 3000;
    /**
     * The position in this list equals the payment code: index 0 is "0" and index 1 is "1", so
     * Integer.parseInt(payment) picks the label.
     */
    private static final List<String> PAYMENTS = Arrays.asList("支付宝", "微信");

    private ActivityPlanDetailBinding binding;
    private String id;
    /** "0" Alipay, "1" WeChat, as PayHelper sends it. */
    private String payment = "0";
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance lets removeCallbacks(poll) match the queued post by identity; a
     * fresh lambda at each post could never be removed.
     */
    private final Runnable poll = this::getPayResult;

    /** The fields of an order (and of its pay result) read here. */
    private static class Order {
        private String title;
        private String programName;
        private String platform;
        private String orderNo;
        private String realname;
        private String adviser;
        private String amount;
        private String totalAmount;
        private String payment;
        private int status;
        private int payInstalmentsTimes;
        private long payTime;
        private boolean paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlanDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();

        id = getIntent().getStringExtra("id");
        binding.llPayType.setRightText(PAYMENTS.get(0));
        binding.llPayType.setOnClickListener(v -> showPaymentDialog());
        binding.btnCommit.setOnClickListener(v -> payOrder());
        getDetail();
    }

    public void getDetail() {
        // On code 200 the data is parsed as an Order, 8001 opens the login screen, and any other
        // code shows the data as a toast. A failed request is only logged, which leaves the fields
        // as laid out.
        HttpModule.getInstance().getProgramDetail(id).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                Order order = new Gson().fromJson(baseResponse.getData(), Order.class);
                if (order != null) {
                    showOrder(order);
                }
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> Log.e("baseResponse", t.toString()));
    }

    private void showOrder(Order order) {
        binding.llOrderName.setRightText(MyUtils.nullToEmpty(order.title));
        binding.llOrderNo.setRightText(MyUtils.nullToEmpty(order.orderNo));
        // A payTime of 0, or an absent one, shows blank instead of a date at the epoch.
        binding.llOrderTime.setRightText(order.payTime > 0 ? TimeUtils.millis2String(order.payTime, "yyyy-MM-dd HH:mm:ss") : "");
        binding.llProgramName.setRightText(MyUtils.nullToEmpty(order.programName));
        binding.llPlatform.setRightText(MyUtils.nullToEmpty(order.platform));
        binding.llTotalDebt.setRightText(MyUtils.nullToEmpty(order.totalAmount));
        binding.llMeetMoney.setRightText(MyUtils.nullToEmpty(order.amount));
        binding.llNumber.setRightText(String.valueOf(order.payInstalmentsTimes));
        binding.llAdviser.setRightText(MyUtils.nullToEmpty(order.adviser));
        binding.llName.setRightText(MyUtils.nullToEmpty(order.realname));
        binding.tvPay.setText(MyUtils.nullToEmpty(order.amount));
        // Only "0" or "1" is taken, so parseInt and PAYMENTS.get cannot fail. Null or any other
        // value leaves the current choice; for example, "2" keeps "0".
        if ("0".equals(order.payment) || "1".equals(order.payment)) {
            payment = order.payment;
            binding.llPayType.setRightText(PAYMENTS.get(Integer.parseInt(payment)));
        }
        // Status 1 is paid: nothing is left to pay.
        int payVisibility = order.status == 1 ? View.GONE : View.VISIBLE;
        // btnCommit's visibility doubles as the payable flag that showPaymentDialog checks.
        binding.llPay.setVisibility(payVisibility);
        binding.btnCommit.setVisibility(payVisibility);
    }

    private void showPaymentDialog() {
        if (binding.btnCommit.getVisibility() != View.VISIBLE) {
            return;
        }
        new ListDialog.Builder(this)
                .setDefaultString(PAYMENTS.get(Integer.parseInt(payment)))
                .setList(PAYMENTS)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object object) {
                        // The tapped position becomes the code: position 1 stores "1" and shows
                        // PAYMENTS.get(1).
                        payment = String.valueOf(position);
                        binding.llPayType.setRightText(PAYMENTS.get(position));
                    }
                }).show();
    }

    public void payOrder() {
        HttpModule.getInstance().payOrder(id, null, null, payment).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                // Removing a queued poll first means a second successful placement restarts the 3
                // s wait instead of queueing another post.
                handler.removeCallbacks(poll);
                handler.postDelayed(poll, POLL_MILLIS);
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, t -> Log.e("baseResponse", t.toString()));
    }

    /**
     * Asks again after POLL_MILLIS until the order is paid or the screen closes.
     */
    private void getPayResult() {
        HttpModule.getInstance().getPayResult(id, payment).subscribe(baseResponse -> {
            // A response that arrives after finish neither navigates nor reposts, because
            // onDestroy's removeCallbacks cannot catch a post made after it ran.
            if (isFinishing()) {
                return;
            }
            // Any non-200 code, 8001 included, counts as not yet paid, so no login screen opens
            // here and polling continues.
            Order result = baseResponse.getCode() == 200 ? new Gson().fromJson(baseResponse.getData(), Order.class) : null;
            if (result != null && result.paid) {
                startActivity(new Intent(this, PaySuccessActivity.class));
                finish();
            } else {
                // No retry count is kept; every unpaid answer schedules one more round.
                handler.postDelayed(poll, POLL_MILLIS);
            }
        }, t -> {
            Log.e("baseResponse", t.toString());
            // A failed request is retried on the same 3 s schedule rather than ending the loop.
            handler.postDelayed(poll, POLL_MILLIS);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a queued poll; a request already in flight is handled by the isFinishing check in
        // getPayResult.
        handler.removeCallbacks(poll);
    }
}
