/*
 * Shared helpers: an input filter that caps decimal places, a null-to-empty formatter, and the
 * floating service button's behaviour. The button reads link and customer-service values saved
 * earlier in SPUtils and opens either an in-app page or the WeChat customer-service chat. Nothing
 * here fetches those values; when one is empty, the matching action does nothing or only shows a
 * toast.
 */
package com.prinevia.dept.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.dialog.CustomerDialog;
import com.prinevia.dept.view.ContentDetailActivity;
import com.prinevia.dept.widget.DragFloatActionButton;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyUtils {

    /**
     * 金额输入：小数点后最多两位，多出的输入不接受
     */
    public static final InputFilter lengthFilter = (source, start, end, dest, dstart, dend) -> {
        // Builds the text as it would read after the edit: the kept start of dest, the new source
        // span, then the kept end of dest. E.g. dest "12.3" with "45" typed at the end gives
        // "12.345".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        // Counts the digits after the first dot: for "12.345" that is 6 - 2 - 1 = 3, which is over
        // 2, so the edit is refused by returning an empty replacement. Returning null keeps the
        // input as typed.
        if (dot >= 0 && result.length() - dot - 1 > 2) {
            return "";
        }
        return null;
    };

    /**
     * 显示用：null 显示为空字符串
     */
    public static String nullToEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Opens the user's service page: the link the server gave at login ("linkUrl"), shown in the
     * content screen.
     */
    public static void toXCX(Context context) {
        String url = SPUtils.getInstance().getString("linkUrl");
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, ContentDetailActivity.class);
        intent.putExtra("linkUrl", url);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The floating service button: with the review status on it opens the service page (toXCX),
     * otherwise the customer-service dialog, whose button opens the WeChat service chat.
     */
    public static void floatActionButton(Context context, DragFloatActionButton button, boolean reviewStatus) {
        // reviewStatus is captured when the listener is set, so a later change takes effect only
        // after this method is called again.
        button.setOnClickListener(v -> {
            if (reviewStatus) {
                toXCX(context);
            } else {
                new CustomerDialog.Builder(context)
                        .setListener(new CustomerDialog.OnListener() {
                            @Override
                            public void consult(BaseDialog dialog) {
                                openCustomerService(context);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Needs the three values saved from /kf; without them only a toast shows.
     */
    private static void openCustomerService(Context context) {
        String url = SPUtils.getInstance().getString("kefuUrl");
        String appId = SPUtils.getInstance().getString("kefuwx");
        String corpId = SPUtils.getInstance().getString("kefuqy");
        // All three values are needed: the app id to create the API, and the corp id and url for
        // the request.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(corpId)) {
            ToastUtils.showShort("数据加载失败，请重启应用。");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // 低于此版本的微信不支持客服会话
        if (api.getWXAppSupportAPI() >= 671090490) {
            // Reached only when the version check passes; otherwise no request is sent and no
            // message is shown.
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpId;
            req.url = url;
            api.sendReq(req);
        }
    }
}
