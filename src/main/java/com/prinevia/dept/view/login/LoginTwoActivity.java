/*
 * Presents the login entry screen and drives three routes: carrier one-key login, WeChat
 * authorization, and a hand-off to LoginAppActivity. On startup, SDK and device-id setup wait
 * behind a consent dialog. WeChat registration, the track-id read from a content provider and the
 * channel-flag fetch run on every creation. Steps pass data through SPUtils keys rather than
 * fields: oaid, trackId, token, phone and linkUrl are written by one callback and read by another,
 * so the order in which replies arrive decides what later requests send. WeChat results return
 * through onNewIntent as a code extra, and device-id readiness arrives as an OaidEvent.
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

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
import com.prinevia.dept.MainAppActivity;
import com.prinevia.dept.MainApplication;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.ChannelBean;
import com.prinevia.dept.bean.GetToken;
import com.prinevia.dept.bean.HandlerBean;
import com.prinevia.dept.bean.LoginBean;
import com.prinevia.dept.bean.OneLoginBean;
import com.prinevia.dept.bean.ShouJiHaoBean;
import com.prinevia.dept.databinding.ActLoginTwoBinding;
import com.prinevia.dept.dialog.MessageDialog;
import com.prinevia.dept.event.OaidEvent;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.http.RequestHandler;
import com.prinevia.dept.http.RequestServer;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.view.ProtocolActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginTwoActivity extends BaseAppActivity {

    /**
     * View binding inflated in onCreate; every click handler and the phone-number callback reach
     * their views through it, so it must be set before any of them run.
     */
    private ActLoginTwoBinding binding;
    /**
     * Zero-based column index of the track id in the provider's cursor, so a row needs at least
     * five columns for getTrackId to read it.
     */
    private static final int INDEX_TRACKID = 4;
    /**
     * Content provider queried by getTrackId with this app's package name as the only selection
     * argument.
     */
    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";


    /**
     * Builds the screen and wires its buttons; showFirstDialog runs before the listeners, so SDK
     * setup waits on consent, while regToWx, getTrackId and channel run on every creation
     * regardless of the dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActLoginTwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The agreement box starts ticked, so the WeChat button works at once unless the user
        // unticks it.
        binding.checkboxs.setChecked(true);
        showFirstDialog();

        binding.tvLoginOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the one-key authorization page; only the login result listener acts, and
                // the open-status callback is left empty.
                OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                    @Override
                    public void getOpenLoginAuthStatus(int code, String result) {
                    }
                }, new OneKeyLoginListener() {
                    @Override
                    public void getOneKeyLoginStatus(int code, String result) {
                        // Any code other than 1000 is ignored, leaving the auth page as the SDK
                        // left it.
                        if (code == 1000) {
                            GetToken getToken = GsonUtils.fromJson(result, GetToken.class);
                            String oaid = SPUtils.getInstance().getString("oaid");
                            // Exchanges the SDK token for the app's session; the oaid falls back
                            // to an empty string when none has been stored yet.
                            HttpModule.getInstance().oneLogins(getToken.getToken(), TextUtils.isEmpty(oaid) ? "" : oaid).subscribe(baseResponse -> {
                                if (baseResponse.getCode() == 200) {
                                    Gson gson = new Gson();
                                    // The data payload is converted to its string form and parsed
                                    // into OneLoginBean; a null bean skips all saving and
                                    // navigation.
                                    OneLoginBean oneLoginBean = gson.fromJson(baseResponse.getData().toString(), OneLoginBean.class);
                                    if (oneLoginBean != null) {
                                        SPUtils.getInstance().put("phone", oneLoginBean.getPhone());
                                        SPUtils.getInstance().put("token", oneLoginBean.getToken());
                                        SPUtils.getInstance().put("linkUrl", oneLoginBean.getLinkUrl());
                                        // Closes the SDK's auth page and drops its listeners
                                        // before the main screen opens; this activity itself is
                                        // not finished on this path.
                                        OneKeyLoginManager.getInstance().finishAuthActivity();
                                        OneKeyLoginManager.getInstance().removeAllListener();
                                        startActivity(new Intent(LoginTwoActivity.this, MainAppActivity.class));
                                        // A register value of 1 sends the zwcz_registered
                                        // analytics event with a single fixed registered entry.
                                        if (oneLoginBean.getRegister() == 1) {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("registered", "registered");
                                            MobclickAgent.onEventObject(LoginTwoActivity.this, "zwcz_registered", map);
                                        }
                                    }

                                }
                            }, throwable -> {
                                Log.e("baseResponse", throwable.toString());
                            });
                        }
                    }
                });
            }
        });
        // Opens LoginAppActivity with type 0; this route does not look at the agreement box.
        binding.tvLoginDx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginTwoActivity.this, LoginAppActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        binding.tvLoginWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this route checks the agreement box; when it is unticked, a toast is shown
                // and no request is sent.
                if (binding.checkboxs.isChecked()) {
                    wxLogin();
                } else {
                    ToastUtils.showShort("请先阅读并同意协议");
                }
            }
        });
        // Both agreement links open ProtocolActivity, with type 1 for llUsers and type 0 for
        // llInfos, matching the spans built in showFirstDialog.
        binding.llUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginTwoActivity.this, ProtocolActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        binding.llInfos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginTwoActivity.this, ProtocolActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });

        // Must run before any WeChat click, since wxLogin uses the api field this assigns.
        regToWx();

        // The returned track id is not kept here; later steps read the copy saved under trackId.
        getTrackId(getPackageName());

        channel();
    }

    /**
     * Fetches channel flags and stores isLink and isOpen in preferences; non-200 replies or a null
     * bean leave earlier stored values untouched.
     */
    private void channel() {
        HttpModule.getInstance().channel().subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                Gson gson = new Gson();
                ChannelBean channelBean = gson.fromJson(baseResponse.getData().toString(), ChannelBean.class);
                if (channelBean != null) {
                    SPUtils.getInstance().put("isLink", channelBean.isLink());
                    SPUtils.getInstance().put("isOpen", channelBean.isOpen());
                }
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });
    }

    /**
     * 获取trackId
     *
     * @param packageName 当前app包名
     */
    private String getTrackId(final String packageName) {
        String trackId = null;
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse(PROVIDER_URI);
            ContentResolver contentResolver = getContentResolver();

            // No selection clause is given, so the package name is passed only as a selection
            // argument for the provider to interpret.
            cursor = contentResolver.query(uri, null, null, new String[]{packageName}, null);
            if (cursor != null) {
                // Only the first row is read; the column check below decides whether it holds a
                // track id.
                cursor.moveToFirst();
                // With INDEX_TRACKID at 4, a cursor of five or more columns passes; four or fewer
                // leave trackId null and store nothing.
                if (cursor.getColumnCount() > INDEX_TRACKID) {
                    trackId = cursor.getString(INDEX_TRACKID);
                    SPUtils.getInstance().put("trackId", trackId);
                    String oaid = SPUtils.getInstance().getString("oaid");
                    // The click report needs both values; if the oaid is not stored yet, no report
                    // is sent from here.
                    if (!TextUtils.isEmpty(oaid)) {
                        getClick();
                    }
                }
            }
        } catch (Exception e) {
            // provider missing or unreadable: keep whatever was read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return trackId;
    }

    /**
     * Reports the install click once both trackId and oaid are stored, and a 200 reply resets
     * trackId to an empty string so later calls send nothing. Example: trackId "t1" and a stored
     * oaid lead to one request; after success trackId is "" and the check fails.
     */
    public void getClick() {
        String trackId = SPUtils.getInstance().getString("trackId");
        String oaid = SPUtils.getInstance().getString("oaid");
        if (!TextUtils.isEmpty(trackId) && !TextUtils.isEmpty(oaid)) {
            HttpModule.getInstance().click(trackId, TextUtils.isEmpty(oaid) ? "" : oaid).subscribe(baseResponse -> {
                if (baseResponse.getCode() == 200) {
                    SPUtils.getInstance().put("trackId", "");
                }
            }, throwable -> {
                Log.e("baseResponse", throwable.toString());
            });
        }
    }

    /**
     * Calls initDatas straight away once first_enter is true; otherwise a consent dialog must be
     * accepted first. The Umeng policy grant is submitted as false on every entry, before that
     * check.
     */
    public void showFirstDialog() {
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), false);
        if (SPUtils.getInstance().getBoolean("first_enter", false)) {
            initDatas();
        } else {
            // The first span covers the whole six-character title, from 0 to its length.
            SpannableString spannableString = new SpannableString("《用户协议》");
            //对协议内容设置颜色和点击事件
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(R.color.common_accent_color));
                }

                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(LoginTwoActivity.this, ProtocolActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            };
            spannableString.setSpan(clickableSpan1, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString spannableString1 = new SpannableString("《个人信息保护协议》内的所有条款。");
            //对协议内容设置颜色和点击事件
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(R.color.common_accent_color));
                }

                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(LoginTwoActivity.this, ProtocolActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            };
            // The span ends at 10, which covers exactly the ten characters of the bracketed title
            // and leaves the trailing clause plain.
            spannableString1.setSpan(clickableSpan2, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            new MessageDialog.Builder(this)
                    .setTitle("用户协议与隐私保护")
                    .setMessage("感谢您选择债务重组！")
                    .setMessageContent("我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必阅读")
                    .appendMessageContent(spannableString)
                    .appendMessageContent(spannableString1)
                    .setMessageMethodContent()
                    // 确定按钮文本
                    .setConfirm("同意")
                    // 设置取消按钮文本
                    .setCancel("不同意")
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Agreeing stores first_enter so later launches skip the dialog, then
                            // starts initDatas and reticks the box.
                            SPUtils.getInstance().put("first_enter", true);
                            initDatas();
                            binding.checkboxs.setChecked(true);
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            // Declining closes this activity, so no SDK setup happens.
                            finish();
                        }
                    })
                    .setOnKeyListener(new BaseDialog.OnKeyListener() {
                        @Override
                        public boolean onKey(BaseDialog dialog, KeyEvent event) {
                            // Consuming every key event stops Back from dismissing the dialog,
                            // forcing a choice between the two buttons.
                            return true;
                        }
                    })
                    .show();
        }
    }


    /**
     * Receives the WeChat authorization code as a code extra; setIntent makes later getIntent
     * calls see this intent. Intents without the extra are ignored.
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
     * WeChat API handle created in regToWx and used by wxLogin; it stays null until regToWx runs.
     */
    private IWXAPI api;

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // Re-registers the app each time the WeChat refresh broadcast arrives, keeping the
        // registration current.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("WX_APP_ID_PLACEHOLDER");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Sends an authorization request with scope snsapi_userinfo, and the result comes back through
     * onNewIntent. After sending, 1 is stored under wx_login_from.
     */
    private void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        api.sendReq(req);
        SPUtils.getInstance().put("wx_login_from", 1);

    }

    /**
     * Trades the WeChat code for a session. A phone of "0" stores only the token and opens
     * LoginThreeActivity with type 1, leaving this screen open; any other phone stores phone,
     * token and linkUrl, opens the main screen and finishes this one.
     */
    public void wxLoginByCode(String code) {
        String oaid = SPUtils.getInstance().getString("oaid");
        HttpModule.getInstance().wxLogin(code, TextUtils.isEmpty(oaid) ? "" : oaid).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                Gson gson = new Gson();
                LoginBean loginBean = gson.fromJson(baseResponse.getData().toString(), LoginBean.class);
                if (loginBean != null) {
                    if (TextUtils.equals(loginBean.getPhone(), "0")) {
                        SPUtils.getInstance().put("token", loginBean.getToken());
                        Intent intent = new Intent(LoginTwoActivity.this, LoginThreeActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        SPUtils.getInstance().put("phone", loginBean.getPhone());
                        SPUtils.getInstance().put("token", loginBean.getToken());
                        SPUtils.getInstance().put("linkUrl", loginBean.getLinkUrl());
                        startActivity(new Intent(LoginTwoActivity.this, MainAppActivity.class));
                        finish();
                    }
                }
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });
    }

    /**
     * Runs on the main thread when an OaidEvent is posted and sends the stored oaid to the server
     * through userOaid; a null event does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventChangeSuccess(OaidEvent oaidEvent) {
        if (oaidEvent != null) {
            userOaid();
        }
    }

    /**
     * Uploads the stored oaid, and on a 200 code parses the reply into HandlerBean.
     */
    private void userOaid() {
        String oaid = SPUtils.getInstance().getString("oaid");
        HttpModule.getInstance().userOaid(MyUtils.nullToEmpty(oaid)).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                Gson gson = new Gson();
                HandlerBean handlerBean = gson.fromJson(baseResponse.getData(), new TypeToken<HandlerBean>() {
                }.getType());
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });
    }

    /**
     * Runs only after consent: it requests the oaid key, configures the HTTP client and starts the
     * one-key SDK. The three steps start in this order, but their callbacks are independent of one
     * another.
     */
    private void initDatas() {
        // The key from oaidKey is handed to the device-id lookup only on a 200 response.
        HttpModule.getInstance().oaidKey(HttpModule.PACKAGE_ID).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                String oaidkey = baseResponse.getData();
                MainApplication.mApplication.oaidUtil.getDeviceIds(LoginTwoActivity.this, oaidkey);
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });
        initHttp();
        OneKeyLoginManager.getInstance().init(
                getApplicationContext(),
                "SHANYAN_APP_ID_PLACEHOLDER",
                new InitListener() {
                    @Override
                    public void getInitStatus(int code, String result) {
                        // Phone info is prefetched only when init reports 1022; other codes leave
                        // the phone label unset.
                        if (code == 1022) {
                            OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                                @Override
                                public void getPhoneInfoStatus(int code, String result) {
                                    // Only a prefetch that succeeded (1022) carries the number,
                                    // which is then saved and shown.
                                    if (code != 1022) {
                                        return;
                                    }
                                    // The number is kept under first_phone and shown in
                                    // loginOnePhone.
                                    ShouJiHaoBean shouJiHaoBean = GsonUtils.fromJson(result, ShouJiHaoBean.class);
                                    String number = shouJiHaoBean.getNumber();
                                    SPUtils.getInstance().put("first_phone", number);
                                    binding.loginOnePhone.setText(number);
                                }
                            });
                        }
                    }
                }
        );
    }

    /**
     * Sets up MMKV and the global EasyHttp config: a plain OkHttp client, logging off, one retry,
     * and an interceptor that adds nothing to requests.
     */
    private void initHttp() {
        MMKV.initialize(getApplication());
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        EasyConfig.with(okHttpClient)
                .setLogEnabled(false)
                .setServer(new RequestServer())
                .setHandler(new RequestHandler(getApplication()))
                .setRetryCount(1)
                .setInterceptor((api, params, headers) -> {
                })
                .into();
    }

}
