/*
 * Checks each permission named on the intercepted method against the top tracked activity. The
 * call proceeds only when none is missing. Otherwise only the missing ones are requested from that
 * activity, a toast is shown, and the call is not run.
 */
package com.bravavan.lwmorelink.common.aop;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.manager.ActivityManager;
import com.hjq.toast.ToastUtils;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link Permissions}: the method runs when its permissions are granted; otherwise they are
 * requested from the top activity and the user is told.
 */
public final class PermissionsAspect {

    private static final PermissionsAspect INSTANCE = new PermissionsAspect();

    public static PermissionsAspect aspectOf() {
        return INSTANCE;
    }

    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, Permissions permissions) throws Throwable {
        Activity activity = ActivityManager.getInstance().getTopActivity();
        // With no top activity there is nothing to check or request from, so the call is dropped.
        if (activity == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions.value()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            joinPoint.proceed();
            return;
        }
        // Requests just the denied subset: if camera is granted and storage is not, only storage
        // is asked for. The activity receives the result under request code 1024.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), 1024);
        ToastUtils.show(R.string.common_permission_fail);
    }
}
