/*
 * Receives WeChat SDK results carried by intents and forwards the outcome to the app over the
 * global event bus. onCreate builds the IWXAPI and passes it the launching intent, and onNewIntent
 * does the same for later intents. handleIntent calls back onReq or onResp. Only onResp acts: for
 * responses of type 5 it posts a WeChatPayWrap carrying the error code, then closes without
 * animation.
 */
package com.bravavan.lwmorelink.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bravavan.manager.EventBusManager;
import com.bravavan.wrap.WeChatPayWrap;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity
        implements IWXAPIEventHandler {

	public static final String TAG = "WXPayEntryActivity";

	/**
	 * Created in onCreate and reused by onNewIntent.
	 */
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Makes later getIntent calls return this newest intent rather than the launching one.
		setIntent(intent);
        api.handleIntent(intent, this);
        
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses of any other type leave the activity open.
		if (resp.getType() == 5) {
			//支付回调
			Log.d("支付状态", resp.errStr + "----" + resp.getType() + "----" + resp.errCode + "-----" + resp.transaction);
			EventBusManager.getInstance().getGlobalEventBus().post(WeChatPayWrap.getInstance(resp.errCode));

			// Zero resource ids turn off the exit animation.
			overridePendingTransition(0, 0);
			finish();

		}

	}
}
