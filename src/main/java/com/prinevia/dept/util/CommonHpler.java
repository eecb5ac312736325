/*
 * Holds actions used from several screens on one lazily created shared instance. One fetches the
 * assigned handler and shows a dialog, sends the user to login or shows a toast, depending on the
 * response code. The other opens an article screen for a case that has an article.
 */
package com.prinevia.dept.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.bean.HandlerBean;
import com.prinevia.dept.bean.HomeDataBean;
import com.prinevia.dept.dialog.LegalManagerDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.view.ContentDetailActivity;

/**
 * Actions shared by several screens.
 */
public class CommonHpler {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile CommonHpler instance;

    private CommonHpler() {
    }

    public static CommonHpler getInstance() {
        if (instance == null) {
            synchronized (CommonHpler.class) {
                if (instance == null) {
                    instance = new CommonHpler();
                }
            }
        }
        return instance;
    }

    /**
     * Complaints and "call us": shows the assigned handler (/homepage/handler) with picture and
     * phone number.
     */
    public void showCallDialog(Activity activity) {
        // The result arrives on the main thread through HttpModule, so dialogs and toasts can be
        // shown directly.
        HttpModule.getInstance().handler().subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                // Gson returns null for null data, which the next check then skips.
                HandlerBean bean = new Gson().fromJson(baseResponse.getData(), HandlerBean.class);
                // A finishing activity can no longer host a dialog, so none is shown.
                if (bean != null && !activity.isFinishing()) {
                    new LegalManagerDialog.Builder(activity)
                            .setGravity(Gravity.CENTER)
                            .setAnimStyle(BaseDialog.ANIM_IOS)
                            .setIcon(bean.getImgUrl())
                            .setPhone(bean.getPhone())
                            .show();
                }
            } else if (baseResponse.getCode() == 8001) {
                // Code 8001 sends the user to the login screen.
                PhoneUtil.startLoginActivity(activity);
            } else {
                // For any other code, the data text is shown as the message.
                Toast.makeText(activity, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> Log.e("baseResponse", throwable.toString()));
    }

    /**
     * 打开案例对应的文章；没有文章的案例不打开
     */
    public void startExampleContentDetail(Activity activity, HomeDataBean bean) {
        if (bean == null || bean.getArticleId() == null) {
            return;
        }
        Intent intent = new Intent(activity, ContentDetailActivity.class);
        // The article id is passed as a string extra named "id".
        intent.putExtra("id", String.valueOf(bean.getArticleId()));
        activity.startActivity(intent);
    }
}
