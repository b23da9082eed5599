/*
 * Runs the intercepted call only when the application reports a connected active network.
 * Otherwise it shows a toast and returns null instead of the call's result. aspectOf hands out the
 * single INSTANCE.
 */
package com.bravavan.lwmorelink.common.aop;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.manager.ActivityManager;
import com.hjq.toast.ToastUtils;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * {@link CheckNet}: the method runs only with a network. No weaver runs; the woven calls are
 * written by hand.
 */
public final class CheckNetAspect {

    private static final CheckNetAspect INSTANCE = new CheckNetAspect();

    public static CheckNetAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, CheckNet checkNet) throws Throwable {
        Application application = ActivityManager.getInstance().getApplication();
        if (application != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // Blocks only when a ConnectivityManager exists and reports no connected network. When
            // the application or the manager is missing, the call proceeds.
            if (manager != null && (info == null || !info.isConnected())) {
                ToastUtils.show(R.string.common_network_hint);
                return null;
            }
        }
        return joinPoint.proceed();
    }
}
