// Stand-in for the share vendor's ShareAction (not served at the called API): hands a web card to the target app through its own SDK, or reports that the app is missing.
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Sends only a web card to a WeChat chat; unlike the vendor's action, onResult fires as soon as
 * WeChat accepts the request rather than after the user shares, and onCancel is never called.
 */
public class ShareAction {

    /** Side of the thumbnail in pixels; the target app takes small thumbnails only. */
    private static final int THUMB_SIZE = 120;

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        mListener.onStart(mPlatform);
        if (!isInstalled(mPlatform.getPackageName())) {
            fail("未安装" + mPlatform);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, PlatformConfig.sWeixinId, true);
        api.registerApp(PlatformConfig.sWeixinId);
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = mWeb.toUrl();
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = mWeb.getTitle();
        message.description = mWeb.getDescription();
        Bitmap bitmap = mWeb.getThumbImage().toBitmap();
        if (bitmap != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            fail(mPlatform + "拒绝了分享");
        } else {
            mListener.onResult(mPlatform);
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            mActivity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void fail(String message) {
        mListener.onError(mPlatform, new Throwable(message));
    }
}
