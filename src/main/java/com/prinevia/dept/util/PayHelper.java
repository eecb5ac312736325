package com.prinevia.dept.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prinevia.dept.http.HttpModule;

/**
 * Places payment orders with the server (/userProgram/payEntrust) and asks it for their result.
 * No payment SDK is linked: an order counts as paid only when the server reports it paid.
 */
public class PayHelper {

    /** 当前订单号，没有订单时为空 */
    private String no;

    public interface OnPayResultListener {
        void onResut(boolean isSuccess);
    }

    /** The fields of the server's order that are read here. */
    private static class Order {
        private String orderNo;
        private boolean paid;
    }

    /**
     * Places an order of the given amount; its number is kept for getResult.
     */
    public void toPayFromPayment(Activity activity, String amount, String payWay, String payment) {
        HttpModule.getInstance().payEntrust(amount, null, payWay, payment).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                Order order = new Gson().fromJson(baseResponse.getData(), Order.class);
                if (order != null) {
                    no = order.orderNo;
                }
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(activity);
            } else {
                Toast.makeText(activity, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> Log.e("baseResponse", throwable.toString()));
    }

    public String getNo() {
        return no;
    }

    /**
     * Asks the server about the order; the listener hears true only when the server says paid.
     */
    public void getResult(String no, OnPayResultListener listener) {
        if (TextUtils.isEmpty(no)) {
            return;
        }
        HttpModule.getInstance().payEntrustResult(no).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                Order order = new Gson().fromJson(baseResponse.getData(), Order.class);
                listener.onResut(order != null && order.paid);
            }
        }, throwable -> Log.e("baseResponse", throwable.toString()));
    }

    /**
     * 清空当前订单
     */
    public void clearIdAndPayment() {
        no = null;
    }
}
