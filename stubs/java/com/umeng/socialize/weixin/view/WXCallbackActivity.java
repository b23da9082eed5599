// Stands in for Umeng's WeChat share/login callback (com.umeng.socialize), which no registry serves: built on the served WeChat SDK.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

// 微信回调页：把启动它的 Intent 交给 IWXAPI，收到请求或结果后关闭；不是微信发来的 Intent 直接关闭
public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    protected IWXAPI mWxHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxHandler = WXAPIFactory.createWXAPI(this, null, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        boolean handled = false;
        try {
            handled = mWxHandler.handleIntent(intent, this);
        } catch (RuntimeException e) {
            Log.w("WXCallbackActivity", "handleIntent", e);
        }
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    /**
     * Umeng's callback passes the result on to the app's share or login listeners, but this stub
     * only logs the response and closes.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp != null) {
            Log.i("WXCallbackActivity", "type=" + resp.getType() + " errCode=" + resp.errCode + " errStr=" + resp.errStr);
        }
        finish();
    }
}
