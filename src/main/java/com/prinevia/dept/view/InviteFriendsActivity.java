/*
 * Invite screen. The large image shares a web link over WEIXIN through the Umeng share library,
 * and the link carries the locally stored user id. The two side views open
 * CommissionAccountActivity and InvitationDetailsActivity. Activity results are passed to
 * UMShareAPI so that the share library receives the result of the screen it opened.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActInviteFriendsBinding;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * dec：邀请好友的界面
 */
public class InviteFriendsActivity extends BaseAppActivity {
    ActInviteFriendsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActInviteFriendsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        binding.ivInviteFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
        binding.svLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InviteFriendsActivity.this, CommissionAccountActivity.class));
            }
        });
        binding.svRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InviteFriendsActivity.this, InvitationDetailsActivity.class));
            }
        });
    }

    private void share() {
        // The stored "id" becomes the inviteId query value of the shared link.
        String inviteId = SPUtils.getInstance().getString("id");
        // The app logo is used as the link thumbnail.
        UMImage image = new UMImage(this, R.mipmap.logo);//资源文件
        UMWeb web = new UMWeb("https://h5.invite.example/inviteRegApp/?inviteId=" + inviteId);
        web.setTitle("您的好友邀您一起成功上岸，及时止损，省钱省力");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("专业处理债务逾期，1对1免费咨询，延期5年分60期还。");//描述
        // A web card with a title, a description and a thumbnail is shared to WEIXIN only. The
        // callback reports success, failure with the error message, and cancellation as short
        // toasts, and does nothing on start.
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showShort("分享成功了");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.showShort("分享失败:" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showShort("分享取消了");
                    }
                })
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class is called first, and then the same request code, result and data are
        // passed unchanged to the share library.
        super.onActivityResult(requestCode, resultCode, data);
        // 将回调结果交给友盟分享处理
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
