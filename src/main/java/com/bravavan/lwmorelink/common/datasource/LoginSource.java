/*
 * Reads and clears the login record stored under HawkUtil.LOGIN_INFO; any non-null record counts
 * as logged in. isStartLogin also sends the user to CodeLoginActivity when no record exists.
 */
package com.bravavan.lwmorelink.common.datasource;

import android.app.Activity;
import android.content.Intent;

import com.bravavan.lwmorelink.common.manager.ActivityManager;
import com.bravavan.lwmorelink.common.utils.HawkUtil;
import com.bravavan.lwmorelink.module.entry.LoginInfoEntry;
import com.bravavan.lwmorelink.module.ui.activity.user.CodeLoginActivity;

/**
 * 类的用途:操作保存登录信息和对象
 **/
public class LoginSource {

    public static boolean isLogin() {
        LoginInfoEntry loginInfoEntry = (LoginInfoEntry) HawkUtil.getInstance().getSaveData(HawkUtil.LOGIN_INFO);
        return loginInfoEntry != null;
    }

    /**
     * With no record, opens CodeLoginActivity with extra type set to 1 and returns false.
     * Otherwise returns true without touching the UI.
     */
    public static boolean isStartLogin() {
        LoginInfoEntry loginInfoEntry = (LoginInfoEntry) HawkUtil.getInstance().getSaveData(HawkUtil.LOGIN_INFO);
        if (loginInfoEntry == null) {
            // The intent is built from and started by the current top activity, so one must exist.
            Activity activity = ActivityManager.getInstance().getTopActivity();
            Intent intent = new Intent(activity, CodeLoginActivity.class);
            intent.putExtra("type", 1);
            activity.startActivity(intent);

            return false;
        } else {
            return true;
        }
    }

    public static LoginInfoEntry getLoginInfo() {
        return (LoginInfoEntry) HawkUtil.getInstance().getSaveData(HawkUtil.LOGIN_INFO);
    }

    /**
     * Expects a stored login record, since the record is dereferenced directly; check isLogin
     * first.
     */
    public static String getToken(){
        LoginInfoEntry loginInfoEntry = (LoginInfoEntry) HawkUtil.getInstance().getSaveData(HawkUtil.LOGIN_INFO);
        return loginInfoEntry.getAccessToken();
    }

    public static String getPhone(){
        LoginInfoEntry loginInfoEntry = (LoginInfoEntry) HawkUtil.getInstance().getSaveData(HawkUtil.LOGIN_INFO);
        return loginInfoEntry.getUsername();
    }
    /**
     * Clears only LOGIN_INFO; the cached profile in UserInfoSource is removed separately.
     */
    public static void removeAll(){
        HawkUtil.getInstance().remove(HawkUtil.LOGIN_INFO);
    }
}
