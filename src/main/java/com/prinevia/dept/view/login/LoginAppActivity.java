/*
 * Phone-number login with an SMS verification code, plus install-attribution reporting. onCreate
 * wires the send-code button, the login button and the two agreement links, then reads a track id
 * from a content provider and fetches channel flags. sendCode requests a code and starts the
 * button's countdown. login exchanges the phone and code for a token, stores it in SPUtils and
 * opens MainAppActivity. getClick reports the track id together with the stored "oaid" once both
 * exist, and an OaidEvent makes userOaid upload the oaid.
 */
package com.prinevia.dept.view.login;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.MainAppActivity;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.ChannelBean;
import com.prinevia.dept.bean.HandlerBean;
import com.prinevia.dept.bean.LoginBean;
import com.prinevia.dept.databinding.ActivityLoginBinding;
import com.prinevia.dept.dialog.WaitDialog;
import com.prinevia.dept.event.OaidEvent;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.manager.InputTextManager;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;
import com.prinevia.dept.view.ProtocolActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginAppActivity extends BaseAppActivity {

    private ActivityLoginBinding binding;
    /**
     * Time of the last accepted send-code tap, used for a one-second debounce.
     */
    private long mLastTime;
    /**
     * Created lazily by showLoadDialog and reused for every later request.
     */
    private BaseDialog mWaitDialog;
    private int type = 0;
    private boolean isFail;
    /**
     * Queried by getTrackId with the app's package name as the selection argument.
     */
    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";

    // 获取trackId的列索引
    private static final int INDEX_TRACKID = 4;
    private static final int INDEX_ENTER_AG_TIME = 1;
    private static final int INDEX_INSTALLED_FINISH_TIME = 2;
    private static final int INDEX_START_DOWNLOAD_TIME = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        type = getIntent().getIntExtra("type", 0);

        setToolBar();
        // Makes the title bar transparent and removes its divider line.
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.tran));
        binding.titleBar.setLineSize(0);

        InputTextManager.with(this)
                .addView(binding.edNum)
                .addPhoneView(binding.edPhone)
                .addCheckBox(binding.checkbox)
                .setMain(binding.btnLogin)
                .build();

        binding.tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement checkbox must be ticked first, then any tap within 1000 ms of the
                // last accepted one is ignored. Example: after an accepted tap at 5000 ms, a tap
                // at 5600 ms (gap 600) is dropped and a tap at 6100 ms (gap 1100) sends.
                if (binding.checkbox.isChecked()) {
                    if (System.currentTimeMillis() - mLastTime > 1000) {
                        mLastTime = System.currentTimeMillis();
                        sendCode();
                    }
                } else {
                    ToastUtils.showShort("请先阅读并同意协议");
                }


            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        binding.llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both agreement links open ProtocolActivity, which picks the document from this
                // type: 1 here, 0 for llInfo.
                Intent intent = new Intent(LoginAppActivity.this, ProtocolActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        binding.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginAppActivity.this, ProtocolActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        // The agreement box starts ticked, so the send-code check passes unless the user unticks
        // it.
        binding.checkbox.setChecked(true);
        listenerEdit();

        // getTrackId stores the id in SPUtils itself, and getClick reads it back from there.
        getTrackId(getPackageName());
        channel();
    }


    @Override
    public void onLeftClick(View view) {
        finish();
    }

    /**
     * Saves the server's isLink and isOpen flags in SPUtils. Non-200 responses and errors leave
     * earlier values as they were.
     */
    private void channel() {
        HttpModule.getInstance().channel().subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                ChannelBean channelBean = new Gson().fromJson(baseResponse.getData().toString(), ChannelBean.class);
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
     * 查询获取trackId
     *
     * @param packageName 包名
     * @return trackId
     */
    private String getTrackId(String packageName) {
        Uri uri = Uri.parse(PROVIDER_URI);
        ContentResolver contentResolver = this.getContentResolver();
        String currentTrackId = null;
        Cursor cursor = null;
        // A null cursor or any exception leaves the result null; the finally block closes the
        // cursor either way.
        try {
            // The package name goes in as selectionArgs with a null selection. Only the first row
            // is read, and only if it has more than INDEX_TRACKID columns.
            cursor = contentResolver.query(uri, null, null, new String[]{packageName}, null);
            if (cursor != null) {
                cursor.moveToFirst();
                if (cursor.getColumnCount() > INDEX_TRACKID) {
                    currentTrackId = cursor.getString(INDEX_TRACKID);
                    SPUtils.getInstance().put("trackId", currentTrackId);
                    // The click report needs both values, so it fires here only when an oaid is
                    // already stored.
                    if (!TextUtils.isEmpty(SPUtils.getInstance().getString("oaid"))) {
                        getClick();
                    }
                }
            }
        } catch (Exception ignored) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return currentTrackId;
    }

    public void getClick() {
        String trackId = SPUtils.getInstance().getString("trackId");
        String oaid = SPUtils.getInstance().getString("oaid");
        // Both the track id and the oaid are required; if either is missing, no request is made.
        if (TextUtils.isEmpty(trackId) || TextUtils.isEmpty(oaid)) {
            return;
        }
        HttpModule.getInstance().click(trackId, TextUtils.isEmpty(oaid) ? "" : oaid).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {

                // Clearing the stored track id on success makes later calls stop at the guard
                // above, so the click is reported only once.
                SPUtils.getInstance().put("trackId", "");
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });
    }

    public void listenerEdit() {
        binding.edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phoneString = s.toString();
                // While the countdown runs, phone edits leave the button alone, so they can't
                // re-enable it early.
                if (binding.tvSendCode.isRun()) {
                    return;
                }
                // Otherwise the button is enabled only for text PhoneUtil accepts as a phone
                // number, with its colour matching that state.
                if (PhoneUtil.isPhoneNumber(phoneString)) {
                    binding.tvSendCode.setEnabled(true);
                    binding.tvSendCode.setTextColor(getResources().getColor(R.color.tv_code_color_enable));
                } else {
                    binding.tvSendCode.setEnabled(false);
                    binding.tvSendCode.setTextColor(getResources().getColor(R.color.tv_code_color_disable));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the code field hides the error left by a failed login.
                binding.tvError.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Shows the loading dialog, then requests a code for the typed phone with "0" and the stored
     * oaid. Both the response and error paths hide the dialog, and only a 200 starts the
     * countdown.
     */
    public void sendCode() {
        showLoadDialog();
        String phone = binding.edPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        String oaid = SPUtils.getInstance().getString("oaid");
        HttpModule.getInstance().sendCode(phone, "0", oaid).subscribe(baseResponse -> {
            hideLoadDialog();
            if (baseResponse.getCode() == 200) {
                startCountTime();
                Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            hideLoadDialog();
            Log.e("baseResponse", throwable.toString());
        });
    }

    public void startCountTime() {
        // Greys the button before its countdown starts; the phone watcher leaves the button
        // untouched while the countdown runs.
        binding.tvSendCode.setTextColor(getResources().getColor(R.color.tv_code_color_disable));
        binding.tvSendCode.start();
    }

    public void login() {
        String phone = binding.edPhone.getText().toString();
        String code = binding.edNum.getText().toString();
        // Only the code is checked here; the phone number is sent as typed.
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        String oaid = SPUtils.getInstance().getString("oaid");
        HttpModule.getInstance().login(phone, code, HttpModule.CHANNEL, TextUtils.isEmpty(oaid) ? "" : oaid).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                LoginBean loginBean = new Gson().fromJson(baseResponse.getData().toString(), LoginBean.class);
                // Phone, token and linkUrl are saved before MainAppActivity opens; finish removes
                // the login screen from the back stack.
                if (loginBean != null) {
                    SPUtils.getInstance().put("phone", phone);
                    SPUtils.getInstance().put("token", loginBean.getToken());
                    SPUtils.getInstance().put("linkUrl", loginBean.getLinkUrl());
                    startActivity(new Intent(this, MainAppActivity.class));
                    finish();
                }
            } else {
                // The server's message is shown inline in tvError and is hidden again when the
                // code text changes.
                binding.tvError.setVisibility(View.VISIBLE);
                binding.tvError.setText(baseResponse.getData().toString());
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventChangeSuccess(OaidEvent event) {
        // Any non-null OaidEvent triggers the upload.
        if (event != null) {
            userOaid();
        }
    }

    private void userOaid() {
        // Reads the oaid stored in SPUtils and passes it through MyUtils.nullToEmpty before
        // sending.
        String oaid = SPUtils.getInstance().getString("oaid");
        HttpModule.getInstance().userOaid(MyUtils.nullToEmpty(oaid)).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                HandlerBean handlerBean = new Gson().fromJson(baseResponse.getData(), new TypeToken<HandlerBean>() {
                }.getType());
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving the window of the destroyed
        // activity.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * 显示加载对话框
     */
    public void showLoadDialog() {
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog.Builder(this)
                    .setMessage("加载中")
                    .create();
        }
        // The guard keeps repeated calls from showing an already open dialog again.
        if (!mWaitDialog.isShowing()) mWaitDialog.show();
    }

    /**
     * 隐藏加载对话框
     */
    public void hideLoadDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }
}
