/*
 * Sets up process-wide services once at start. These are the activity tracker, Hawk storage,
 * toasts, and the HTTP client with the server address and one RequestHandler serving as both
 * handler and interceptor. It also sets the default SmartRefreshLayout header and footer.
 */
package com.bravavan.lwmorelink.common.app;

import android.app.Application;

import com.bravavan.lwmorelink.common.http.model.RequestHandler;
import com.bravavan.lwmorelink.common.manager.ActivityManager;
import com.bravavan.lwmorelink.common.other.AppConfig;
import com.hjq.http.config.EasyConfig;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import okhttp3.OkHttpClient;

/**
 * The application: activity tracking, stored objects, toasts, the HTTP client and the default
 * refresh header and footer.
 */
public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so the tracker holds the Application before
        // ActivityManager.getInstance().getApplication() is read, as CheckNetAspect does.
        ActivityManager.getInstance().init(this);
        Hawk.init(this).build();
        ToastUtils.init(this);
        RequestHandler handler = new RequestHandler(this);
        EasyConfig.with(new OkHttpClient())
                .setServer(AppConfig.getHostUrl())
                .setHandler(handler)
                .setInterceptor(handler)
                .into();
        // Any SmartRefreshLayout without its own header or footer gets these classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
