// Plain stand-in for the Lelink casting SDK (com.hpplay.sdk.source), not rebuilt: binding and connecting succeed, a search finds the
// devices named in the system property "lelink.devices" (comma-separated, none if unset), casting is logged.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.hpplay.sdk.source.bean.BrowserConfigBean;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public final class LelinkSourceSDK {

    private static final String TAG = "LelinkSourceSDK";
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IBindSdkListener mBindListener;
    private IBrowseListener mBrowseListener;
    private IConnectListener mConnectListener;
    private boolean mBrowsing;

    private LelinkSourceSDK() {}

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public LelinkSourceSDK setBindSdkListener(IBindSdkListener listener) {
        mBindListener = listener;
        return this;
    }

    /**
     * The context and secret are ignored and nothing is checked, whereas the real SDK uses the app
     * id and secret to authorize itself.
     */
    public LelinkSourceSDK setSdkInitInfo(Context context, String appId, String appSecret) {
        Log.i(TAG, "init appId=" + appId);
        return this;
    }

    public void bindSdk() {
        mHandler.post(() -> {
            if (mBindListener != null) {
                mBindListener.onBindCallback(true);
            }
        });
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        mBrowseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        mConnectListener = listener;
    }

    /** Reports on the main thread, a moment later, as a real search would after finding devices. */
    public void startBrowse(BrowserConfigBean config) {
        mBrowsing = true;
        mHandler.postDelayed(() -> {
            if (!mBrowsing || mBrowseListener == null) {
                return;
            }
            List<LelinkServiceInfo> devices = new ArrayList<>();
            for (String name : TextUtils.split(System.getProperty("lelink.devices", ""), ",")) {
                if (!name.trim().isEmpty()) {
                    devices.add(new LelinkServiceInfo(name.trim()));
                }
            }
            mBrowseListener.onBrowse(devices.isEmpty() ? IBrowseListener.BROWSE_TIMEOUT : IBrowseListener.BROWSE_SUCCESS, devices);
        }, 800);
    }

    public void stopBrowse() {
        mBrowsing = false;
    }

    public void connect(LelinkServiceInfo info) {
        Log.i(TAG, "connect " + info);
        mHandler.post(() -> {
            if (mConnectListener != null) {
                mConnectListener.onConnect(info, IConnectListener.CONNECT_TYPE_LELINK);
            }
        });
    }

    public void disconnect(LelinkServiceInfo info) {
        Log.i(TAG, "disconnect " + info);
        mHandler.post(() -> {
            if (mConnectListener != null) {
                mConnectListener.onDisconnect(info, IConnectListener.CONNECT_INFO_DISCONNECT, 0);
            }
        });
    }

    /**
     * No playback callback ever follows, unlike the real SDK, which reports playback progress and
     * errors to a player listener.
     */
    public void startPlayMedia(LelinkPlayerInfo info) {
        Log.i(TAG, "would cast " + info.getUrl() + " (type " + info.getType() + ") to " + info.getLelinkServiceInfo());
    }

    public void stopPlay() {
        Log.i(TAG, "stop casting");
    }
}
