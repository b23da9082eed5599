/*
 * Caches the current user's profile as a LoginInfoEntry under HawkUtil.USER_INFO. getData fetches
 * it with GetUserInfoApi and stores the result. The other methods read or clear that cache.
 */
package com.bravavan.lwmorelink.common.datasource;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.HawkUtil;
import com.bravavan.lwmorelink.module.api.user.GetUserInfoApi;
import com.bravavan.lwmorelink.module.entry.LoginInfoEntry;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.GetRequest;

/**
 * 类的用途:存储关于用户基本信息
 **/
public class UserInfoSource {

    public static LoginInfoEntry getUserInfo() {
        LoginInfoEntry userInfo = (LoginInfoEntry) HawkUtil.getInstance().getSaveData(HawkUtil.USER_INFO);
        return userInfo;
    }

    public static String getIsVip() {
        LoginInfoEntry userInfo = (LoginInfoEntry) HawkUtil.getInstance().getSaveData(HawkUtil.USER_INFO);
        if (userInfo ==null){
            // With nothing cached, the user counts as "0".
            return "0";
        }
        return userInfo.getIsVip();
    }

    /**
     * context is cast to both LifecycleOwner and OnHttpListener, so it must implement both or a
     * ClassCastException is thrown.
     */
    public static void getData(Context context) {
        ((GetRequest) EasyHttp.get((LifecycleOwner) context).api(new GetUserInfoApi())).request(new HttpCallback<HttpData<LoginInfoEntry>>((OnHttpListener)context) {
            @Override
            public void onSucceed(HttpData<LoginInfoEntry> result) {
                LoginInfoEntry loginInfoEntry =result.getData();
                HawkUtil.getInstance().saveData(HawkUtil.USER_INFO,loginInfoEntry);
            }
        });

    }

    public static void removeAll(){
        HawkUtil.getInstance().remove(HawkUtil.USER_INFO);
    }
}
