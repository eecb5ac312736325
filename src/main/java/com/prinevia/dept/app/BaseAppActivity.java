package com.prinevia.dept.app;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the screens with a title bar. The back button closes the screen, and a screen that
 * declares @Subscribe methods is registered with EventBus while it exists.
 */
public abstract class BaseAppActivity extends AppActivity implements OnTitleBarListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasSubscribeMethod()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Wires R.id.title_bar: status bar settings, the bar below the status bar, and its clicks.
     */
    public void setToolBar() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        getStatusBarConfig().init();
        if (titleBar != null) {
            ImmersionBar.setTitleBar(this, titleBar);
            titleBar.setOnTitleBarListener(this);
        }
    }

    /**
     * 状态栏配置：深色字体
     */
    protected ImmersionBar getStatusBarConfig() {
        return ImmersionBar.with(this).statusBarDarkFont(true);
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    private boolean hasSubscribeMethod() {
        for (Class<?> c = getClass(); c != null && c != BaseAppActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
