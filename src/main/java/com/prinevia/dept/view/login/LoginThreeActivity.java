/*
 * Lets the user log in (type 0) or bind a phone (type 1, as sent by LoginOneActivity when the
 * WeChat account has phone "0") by one-tap carrier verification or by switching to another number.
 * On create, initDatas starts the one-tap SDK and prefetches the local number for display. The
 * one-tap button opens the SDK's auth page, and a successful result token is traded via oneLogins
 * for the app token. The phone, token and linkUrl are stored before the main screen opens. The
 * other button forwards the same type to LoginAppActivity, and OaidEvent triggers an OAID upload.
 */
package com.prinevia.dept.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinevia.dept.MainAppActivity;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.GetToken;
import com.prinevia.dept.bean.HandlerBean;
import com.prinevia.dept.bean.OneLoginBean;
import com.prinevia.dept.bean.ShouJiHaoBean;
import com.prinevia.dept.databinding.ActLoginThreeBinding;
import com.prinevia.dept.event.OaidEvent;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.view.ProtocolActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginThreeActivity extends BaseAppActivity {

    private ActLoginThreeBinding binding;
    /**
     * Read from the launching intent in onCreate, defaulting to 0 when the extra is absent. It
     * picks the button labels and is forwarded to LoginAppActivity.
     */
    private int type = 0; //0.登录，1。验证手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActLoginThreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.checkboxs.setChecked(true);
        // SDK start-up and number prefetch do not depend on type, so they begin before the extra
        // is read.
        initDatas();
        type = getIntent().getIntExtra("type", 0);

        binding.tvLoginOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first listener only logs when the auth page opens; the login outcome arrives
                // in the second listener.
                OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                    @Override
                    public void getOpenLoginAuthStatus(int code, String msg) {
                        Log.d("small", "1");
                    }
                }, new OneKeyLoginListener() {
                    @Override
                    public void getOneKeyLoginStatus(int code, String result) {
                        // Only SDK code 1000 carries a token to exchange; every other code is
                        // ignored and the auth page stays as the SDK leaves it.
                        if (code == 1000) {
                            GetToken model = GsonUtils.fromJson(result, GetToken.class);
                            String oaid = SPUtils.getInstance().getString("oaid");
                            HttpModule.getInstance().oneLogins(model.getToken(), TextUtils.isEmpty(oaid) ? "" : oaid).subscribe(
                                    baseResponse -> {
                                        if (baseResponse.getCode() == 200) {
                                            OneLoginBean oneLoginBean = new Gson().fromJson(baseResponse.getData().toString(), OneLoginBean.class);
                                            if (oneLoginBean != null) {
                                                SPUtils.getInstance().put("phone", oneLoginBean.getPhone());
                                                SPUtils.getInstance().put("token", oneLoginBean.getToken());
                                                SPUtils.getInstance().put("linkUrl", oneLoginBean.getLinkUrl());
                                                // The SDK's auth page is closed and its listeners
                                                // removed before the main screen starts. This
                                                // activity itself is not finished.
                                                OneKeyLoginManager.getInstance().finishAuthActivity();
                                                OneKeyLoginManager.getInstance().removeAllListener();
                                                startActivity(new Intent(LoginThreeActivity.this, MainAppActivity.class));
                                                // The "zwcz_registered" analytics event is sent only
                                                // when the server marks the login as a new
                                                // registration (register == 1).
                                                if (oneLoginBean.getRegister() == 1) {
                                                    Map<String, Object> maps = new HashMap<>();
                                                    maps.put("registered", "registered");
                                                    MobclickAgent.onEventObject(LoginThreeActivity.this, "zwcz_registered", maps);
                                                }
                                            }
                                        }
                                    }, throwable -> Log.e("baseResponse", throwable.toString()));
                        }
                    }
                });
            }
        });

        binding.tvLoginDx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(LoginThreeActivity.this, LoginAppActivity.class);
                it.putExtra("type", type);
                startActivity(it);
            }
        });

        binding.llUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(LoginThreeActivity.this, ProtocolActivity.class);
                it.putExtra("type", 1);
                startActivity(it);
            }
        });

        binding.llInfos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(LoginThreeActivity.this, ProtocolActivity.class);
                it.putExtra("type", 0);
                startActivity(it);
            }
        });

        // Same two buttons and handlers in both modes; only the labels switch between login
        // wording (type 0) and bind wording.
        if (type == 0) {
            binding.tvLoginOne.setText("本机号码一键登录");
            binding.tvLoginDx.setText("其他号码登录");
        } else {
            binding.tvLoginOne.setText("本机号码一键绑定");
            binding.tvLoginDx.setText("其他号码绑定");
        }
    }

    /**
     * Each OaidEvent triggers one upload of the currently stored OAID.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // 在ui线程执行
    public void eventChangeSuccess(OaidEvent event) {
        if (event != null) {
            userOaid();
        }
    }

    private void userOaid() {
        String oaid = SPUtils.getInstance().getString("oaid");
        HttpModule.getInstance().userOaid(MyUtils.nullToEmpty(oaid)).subscribe(
                baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        HandlerBean model = new Gson().fromJson(baseResponse.getData(), new TypeToken<HandlerBean>() {
                        }.getType());
                    }
                }, throwable -> Log.e("baseResponse", throwable.toString()));
    }

    /**
     * Initialises the one-tap SDK with the app id and prefetches phone info only if initialisation
     * reports 1022. The prefetched number is stored under "first_phone" and shown in
     * loginOnePhone.
     */
    private void initDatas() {
        OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                if (code == 1022) {
                    OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                        @Override
                        public void getPhoneInfoStatus(int code, String msg) {
                            // Only a prefetch that succeeded (1022) carries the number.
                            if (code != 1022) {
                                return;
                            }
                            ShouJiHaoBean bean = GsonUtils.fromJson(msg, ShouJiHaoBean.class);
                            String phone = bean.getNumber();
                            SPUtils.getInstance().put("first_phone", phone);
                            binding.loginOnePhone.setText(phone);
                        }
                    });
                }
            }
        });
    }
}
