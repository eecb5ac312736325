/*
 * Sets up app-wide services when the process starts: the utility library, the default title-bar
 * style, static references to the application, an OAID lookup whose result is saved and broadcast,
 * and Umeng analytics pre-initialisation. The saved oaid is what MainAppActivity.getClick needs
 * before it can report a click.
 */
package com.prinevia.dept;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.bar.TitleBar;
import com.prinevia.dept.event.OaidEvent;
import com.prinevia.dept.title.TitleBarStyle;
import com.prinevia.dept.util.OAIDUtil;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.EventBus;

public class MainApplication extends Application {


    public static Context mContext;
    public  static MainApplication mApplication;


    public OAIDUtil oaidUtil;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        TitleBar.setDefaultStyle(new TitleBarStyle());
        mContext = this;
        mApplication = this;


        // The callback may run later than onCreate. It saves the oaid under "oaid" first and then
        // posts OaidEvent, so listeners can read the stored value.
        oaidUtil = new OAIDUtil(new OAIDUtil.AppIdsUpdater() {
            @Override
            public void onIdsValid(String oaid) {
                SPUtils.getInstance().put("oaid", oaid);
                EventBus.getDefault().post(new OaidEvent());
            }
        });
        oaidUtil.loadLibrary("msaoaidsec");

        initUmengSDK();

    }

    private void initUmengSDK(){
        //预初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "5");
        //开启日志
        UMConfigure.setLogEnabled(true);
    }
}
