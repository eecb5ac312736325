/*
 * Runs the app's entry login screen: it gates first use behind a consent dialog, then sets up
 * device-id lookup, networking, analytics and push before any login choice matters. WeChat login
 * needs the agreement checkbox ticked; the WeChat code comes back through onNewIntent and
 * wxLoginByCode trades it for a token. A phone of "0" sends the user on to bind a phone, and any
 * other value opens the main screen. Install attribution runs in parallel: getTrackId stores a
 * track id from an app-market provider, and getClick reports it with the OAID once both exist. All
 * cross-method state lives in SPUtils keys such as "oaid", "trackId", "token" and "first_enter".
 */
package com.prinevia.dept.view.login;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
import com.prinevia.dept.MainAppActivity;
import com.prinevia.dept.MainApplication;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.ChannelBean;
import com.prinevia.dept.bean.HandlerBean;
import com.prinevia.dept.bean.LoginBean;
import com.prinevia.dept.databinding.ActivityOneLoginBinding;
import com.prinevia.dept.dialog.MessageDialog;
import com.prinevia.dept.event.OaidEvent;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.http.RequestHandler;
import com.prinevia.dept.http.RequestServer;
import com.prinevia.dept.view.ProtocolActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.common.UPushNotificationChannel;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginOneActivity extends BaseAppActivity {

    /**
     * Content provider that getTrackId queries, passing this app's package name as the only
     * selection argument.
     */
    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";
    /**
     * Column read from the first row; the cursor must report at least 5 columns (count > 4) or no
     * track id is stored.
     */
    private static final int INDEX_TRACKID = 4;
    private ActivityOneLoginBinding binding;
    /**
     * Built in regToWx, which onCreate runs last; wxLogin sends its auth request through it.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOneLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        // Pre-ticked, so tapping yijiandenglu goes straight to WeChat unless the user unticks it.
        binding.checkboxs.setChecked(true);
        showFirstDialog();

        binding.llUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(LoginOneActivity.this, ProtocolActivity.class);
                it.putExtra("type", 1);
                startActivity(it);
            }
        });

        binding.llInfos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(LoginOneActivity.this, ProtocolActivity.class);
                it.putExtra("type", 0);
                startActivity(it);
            }
        });

        // WeChat login is blocked while the box is unticked; the toast asks the user to read and
        // agree to the agreements first.
        binding.yijiandenglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.checkboxs.isChecked()) {
                    wxLogin();
                } else {
                    ToastUtils.showShort("请先阅读并同意协议");
                }
            }
        });

        binding.yanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(LoginOneActivity.this, LoginTwoActivity.class);
                startActivity(it);
            }
        });
        // The returned id is ignored here; other methods see it only through the "trackId" key
        // this call stores.
        getTrackId(getPackageName());
        channel();
        regToWx();
    }

    /**
     * Registers the app id with WeChat now, and again whenever WeChat broadcasts its refresh
     * action, so later sendReq calls go through a registered api.
     */
    private void regToWx() {
        String wxAppId = "YOUR_WX_APP_ID";
        api = WXAPIFactory.createWXAPI(this, wxAppId, true);
        //将该app注册到微信
        api.registerApp(wxAppId);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //将该app注册到微信
                api.registerApp(wxAppId);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * The WeChat result comes back to this existing activity as a new intent; setIntent keeps
     * getIntent current, and intents without a "code" extra are ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String code = intent.getStringExtra("code");
        if (code != null) {
            if (code != null) {
                wxLoginByCode(code);
            }
        }
    }

    /**
     * Sends the code plus the stored OAID (empty string when none). Non-200 responses, a null
     * parse and network errors change nothing apart from a log line. On phone "0" the token is
     * saved and LoginThreeActivity opens with type 1 (bind) while this screen stays. Otherwise the
     * token and linkUrl are saved and this screen finishes behind the main screen.
     */
    public void wxLoginByCode(String code) {
        String oaid = SPUtils.getInstance().getString("oaid");
        HttpModule.getInstance().wxLogin(code, TextUtils.isEmpty(oaid) ? "" : oaid).subscribe(
                baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        // The data payload is turned back into a string and parsed by Gson into
                        // LoginBean.
                        LoginBean model = new Gson().fromJson(baseResponse.getData().toString(), LoginBean.class);
                        if (model != null) {
                            if (TextUtils.equals(model.getPhone(), "0")) {
                                SPUtils.getInstance().put("token", model.getToken());
                                Intent it = new Intent(this, LoginThreeActivity.class);
                                it.putExtra("type", 1);
                                startActivity(it);
                            } else {
                                SPUtils.getInstance().put("token", model.getToken());
                                SPUtils.getInstance().put("linkUrl", model.getLinkUrl());
                                startActivity(new Intent(this, MainAppActivity.class));
                                finish();
                            }
                        }
                    }
                }, throwable -> Log.e("baseResponse", throwable.toString()));
    }

    /**
     * Sends an auth request with the user-info scope. The outcome never returns here; it only
     * reaches wxLoginByCode through onNewIntent. It also stores 0 under "wx_login_from".
     */
    private void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        api.sendReq(req);
        SPUtils.getInstance().put("wx_login_from", 0);
    }

    /**
     * Stores the server's isLink and isOpen flags in SPUtils. A non-200 response leaves earlier
     * values untouched.
     */
    private void channel() {
        HttpModule.getInstance().channel().subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                ChannelBean model = new Gson().fromJson(baseResponse.getData().toString(), ChannelBean.class);
                if (model != null) {
                    SPUtils.getInstance().put("isLink", model.isLink());
                    SPUtils.getInstance().put("isOpen", model.isOpen());
                }
            }
        }, throwable -> Log.e("baseResponse", throwable.toString()));
    }

    /**
     * Reports "not granted" to UMeng first; initDatas later reports "granted". If "first_enter" is
     * already true, setup runs at once. Otherwise the dialog decides: agree stores the flag and
     * runs setup, and disagree closes this screen.
     */
    public void showFirstDialog() {
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), false);
        if (SPUtils.getInstance().getBoolean("first_enter", false)) {
            initDatas();
        } else {
            // The link covers the whole bracketed title and opens the user agreement (type 1), the
            // same page llUsers opens.
            SpannableString styledText = new SpannableString("《用户协议》");
            styledText.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // 设置文字颜色，去掉下划线
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(R.color.common_accent_color));
                }

                @Override
                public void onClick(View view) {
                    Intent it = new Intent(LoginOneActivity.this, ProtocolActivity.class);
                    it.putExtra("type", 1);
                    startActivity(it);
                }
            }, 0, styledText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only characters 0 to 10, exactly the ten-character bracketed title, become the link;
            // the trailing clause stays plain text. It opens type 0, as llInfos does.
            SpannableString styledText2 = new SpannableString("《个人信息保护协议》内的所有条款。");
            styledText2.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // 设置文字颜色，去掉下划线
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(R.color.common_accent_color));
                }

                @Override
                public void onClick(View view) {
                    Intent it = new Intent(LoginOneActivity.this, ProtocolActivity.class);
                    it.putExtra("type", 0);
                    startActivity(it);
                }
            }, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            new MessageDialog.Builder(this)
                    .setTitle("用户协议与隐私保护")
                    .setMessage("感谢您选择债务重组！")
                    .setMessageContent("我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必阅读")
                    .appendMessageContent(styledText)
                    .appendMessageContent(styledText2)
                    .setMessageMethodContent()
                    // 确定按钮文本
                    .setConfirm("同意")
                    .setCancel("不同意")
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            SPUtils.getInstance().put("first_enter", true);
                            initDatas();
                            binding.checkboxs.setChecked(true);
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            finish();
                        }
                    })
                    .setOnKeyListener(new BaseDialog.OnKeyListener() {

                        // Consuming every key, back included, means the dialog can only be left
                        // through agree or disagree.
                        @Override
                        public boolean onKey(BaseDialog dialog, KeyEvent event) {
                            return true;
                        }
                    })
                    .show();
        }
    }

    /**
     * Runs only after consent, from either branch of showFirstDialog. The fetched key goes to the
     * application's OAID helper for the device-id lookup. Then it configures HTTP, the UMeng SDKs,
     * WeChat sharing and push registration.
     */
    private void initDatas() {
        HttpModule.getInstance().oaidKey(HttpModule.PACKAGE_ID).subscribe(
                baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        String oaidKey = baseResponse.getData();
                        MainApplication.mApplication.oaidUtil.getDeviceIds(LoginOneActivity.this, oaidKey);
                    }
                }, throwable -> Log.e("baseResponse", throwable.toString()));

        initHttp();

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                UMConfigure.init(LoginOneActivity.this, "YOUR_UMENG_APP_KEY", "5", UMConfigure.DEVICE_TYPE_PHONE,
                        "YOUR_UMENG_PUSH_SECRET");
            }
        });
        thread.start();

        UMConfigure.init(LoginOneActivity.this, "YOUR_UMENG_APP_KEY", "5", UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_PUSH_SECRET");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UPushNotificationChannel.getDefaultMode(this);
        UPushNotificationChannel.getSilenceMode(this);
        PlatformConfig.setWeixin("YOUR_WX_SHARE_APP_ID", "YOUR_WX_SHARE_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.prinevia.dept.fileprovider");
        PushAgent.getInstance(this).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("small", "deviceToken: " + deviceToken);
            }

            @Override
            public void onFailure(String code, String desc) {
                Log.e("small", "register failed! code:" + code + ",desc:" + desc);
            }
        });
        // Reverses the "not granted" result that showFirstDialog reported before consent.
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
        Map<String, Object> maps = new HashMap<>();
        maps.put("activation", "activation");
        MobclickAgent.onEventObject(this, "zwcz_activation", maps);
        // Both callers reach here with "first_enter" true: either it was already stored, or
        // onConfirm stores it just before calling initDatas.
        if (SPUtils.getInstance().getBoolean("first_enter", false)) {
            PushAgent.getInstance(this).onAppStart();
        }
    }

    /**
     * Initialises MMKV and the global EasyConfig client: RequestServer as the server,
     * RequestHandler for responses, one retry, logging off, and an interceptor that adds nothing.
     */
    private void initHttp() {
        MMKV.initialize(getApplication());
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        // 初始化网络请求框架
        EasyConfig.with(client)
                // 是否打印日志
                .setLogEnabled(false)
                // 设置服务器配置
                .setServer(new RequestServer())
                .setHandler(new RequestHandler(getApplication()))
                // 设置请求重试次数
                .setRetryCount(1)
                .setInterceptor((api, params, headers) -> {
                        }
                )
                .into();
    }

    /**
     * Status-bar setup always runs; the title bar is optional and is wired only when the layout
     * contains R.id.title_bar.
     */
    @Override
    public void setToolBar() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        getStatusBarConfig().init();
        if (titleBar != null) {
            ImmersionBar.setTitleBar(this, titleBar);
            titleBar.setOnTitleBarListener(this);
        }
    }

    /**
     * Reads the first row's track id, stores it under "trackId", and calls getClick at once if an
     * OAID is already stored. If the OAID arrives later, eventChangeSuccess makes the call
     * instead. On an empty cursor, getString throws. Any exception leaves trackId null, and the
     * finally block always closes the cursor.
     */
    private String getTrackId(String packageName) {
        Cursor cursor = null;
        String trackId = null;

        try {
            Uri contentUri = Uri.parse(PROVIDER_URI);
            ContentResolver contentResolver = this.getContentResolver();
            String[] selectionArgs = {packageName};
            cursor = contentResolver.query(contentUri, null, null, selectionArgs, null);

            if (cursor != null) {
                cursor.moveToFirst();
                if (cursor.getColumnCount() > INDEX_TRACKID) {
                    trackId = cursor.getString(INDEX_TRACKID);
                    SPUtils.getInstance().put("trackId", trackId);

                    if (!TextUtils.isEmpty(SPUtils.getInstance().getString("oaid"))) {
                        getClick();
                    }
                }
            }
        } catch (Exception e) {
            // swallow
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return trackId;
    }

    /**
     * Fired when the OAID becomes available. It reports the click only while a track id is still
     * pending, and always sends the OAID to the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // 在ui线程执行
    public void eventChangeSuccess(OaidEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("trackId"))) {
                getClick();
            }
            userOaid();
        }
    }

    /**
     * Sends the stored OAID, or an empty string when none is stored. Non-200 responses produce no
     * further effect.
     */
    private void userOaid() {
        String oaid = SPUtils.getInstance().getString("oaid");
        HttpModule.getInstance().userOaid(TextUtils.isEmpty(oaid) ? "" : oaid).subscribe(
                baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        HandlerBean model = new Gson().fromJson(baseResponse.getData(), new TypeToken<HandlerBean>() {
                        }.getType());
                    }
                }, throwable -> Log.e("baseResponse", throwable.toString()));
    }

    /**
     * Needs both values. Example: trackId "abc" and a stored OAID send one click request. A 200
     * response stores "" under "trackId", so the next OaidEvent skips getClick and the click is
     * not reported twice. A failed request keeps the id for a retry.
     */
    public void getClick() {
        String trackId = SPUtils.getInstance().getString("trackId");
        String oaid = SPUtils.getInstance().getString("oaid");
        if (!TextUtils.isEmpty(trackId) && !TextUtils.isEmpty(oaid)) {
            HttpModule.getInstance().click(trackId, TextUtils.isEmpty(oaid) ? "" : oaid).subscribe(
                    baseResponse -> {
                        if (baseResponse.getCode() == 200) {
                            SPUtils.getInstance().put("trackId", "");
                        }
                    }, throwable -> Log.e("baseResponse", throwable.toString()));
        }
    }
}
