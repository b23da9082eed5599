/*
 * Starts payments and reports failures through a single-use listener or a global bus event. The
 * Alipay path only logs and reports failure. The WeChat path checks that the app is installed,
 * builds a PayReq from the order parameters and sends it through the OpenSDK. Every failure goes
 * through fail, which posts to the main thread, so a caller can still set a listener after
 * starting the payment.
 */
package com.bravavan.lwmorelink.common.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bravavan.lwmorelink.common.bean.WxPayAppOrderResult;
import com.bravavan.lwmorelink.common.contact.KeyContact;
import com.bravavan.lwmorelink.common.manager.ActivityManager;
import com.bravavan.manager.EventBusManager;
import com.bravavan.wrap.WeChatPayWrap;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支付：支付宝（本应用不含支付宝 SDK，订单一律报告未支付）和微信（微信 OpenSDK）。
 * 结果在主线程异步回调，所以调用方可以在 AliPay() 之后再设置监听；监听只用一次。
 */
public class PayHelper {

    private static final PayHelper INSTANCE = new PayHelper();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IPayListener mListener;

    public static PayHelper getInstance() {
        return INSTANCE;
    }

    public void setIPayListener(IPayListener listener) {
        mListener = listener;
    }

    public void AliPay(Activity activity, String orderString) {
        Log.w("PayHelper", "支付宝支付不可用，订单未支付：" + orderString);
        // Code 0 tells a listener if one is set, but never posts a bus event.
        fail(0);
    }

    /** 微信支付结果由 WXPayEntryActivity 以 WeChatPayWrap 事件送出；发不出去时也以该事件报告失败 */
    public void WeChatPay(WxPayAppOrderResult result) {
        Context context = ActivityManager.getInstance().getApplication();
        // Without the application from ActivityManager.init, or without order data, the common
        // error code is reported.
        if (context == null || result == null) {
            fail(BaseResp.ErrCode.ERR_COMM);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, KeyContact.WE_CHAT_APP_ID);
        api.registerApp(KeyContact.WE_CHAT_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("未安装微信，请选择其他支付方式");
            fail(BaseResp.ErrCode.ERR_UNSUPPORT);
            return;
        }
        PayReq req = new PayReq();
        // Uses the configured app id when the server leaves appid empty.
        req.appId = TextUtils.isEmpty(result.getAppid()) ? KeyContact.WE_CHAT_APP_ID : result.getAppid();
        req.partnerId = result.getPartnerid();
        req.prepayId = result.getPrepayid();
        req.packageValue = result.getPackageValue();
        req.nonceStr = result.getNoncestr();
        req.timeStamp = result.getTimestamp();
        req.sign = result.getSign();
        // Only a false return from sendReq, meaning the request did not leave, is reported here.
        if (!api.sendReq(req)) {
            fail(BaseResp.ErrCode.ERR_SENT_FAILED);
        }
    }

    /** weChatCode != 0：没有监听时以 WeChatPayWrap 报告（微信支付的调用方只听这个事件） */
    private void fail(int weChatCode) {
        mHandler.post(() -> {
            // The listener is read and cleared in the same main-thread task. If two failures are
            // queued, the first goes to the listener; the second finds null and, with a WeChat
            // code, posts the bus event.
            IPayListener listener = mListener;
            mListener = null;
            if (listener != null) {
                listener.onFail();
            } else if (weChatCode != 0) {
                EventBusManager.getInstance().getGlobalEventBus().post(WeChatPayWrap.getInstance(weChatCode));
            }
        });
    }

    public interface IPayListener {

        void onSuccess(String msg);

        void onFail();
    }
}
