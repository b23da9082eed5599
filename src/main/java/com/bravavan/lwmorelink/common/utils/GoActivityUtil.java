/*
 * Static helpers that build an explicit Intent for one screen, attach the extras that screen
 * reads, and launch it through start(). Extra keys are shared between screens. "price" and
 * "productId" are strings. "id" is an int for the bank, Alipay and address screens but a string
 * for logistics.
 */
package com.bravavan.lwmorelink.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bravavan.lwmorelink.module.ui.activity.order.LogisticsActivity;
import com.bravavan.lwmorelink.module.ui.activity.order.OrderDetailsActivity;
import com.bravavan.lwmorelink.module.ui.activity.partner.BindAlipayActivity;
import com.bravavan.lwmorelink.module.ui.activity.partner.BindBankActivity;
import com.bravavan.lwmorelink.module.ui.activity.partner.FrozenMoneyActivity;
import com.bravavan.lwmorelink.module.ui.activity.partner.WithdrawWaysActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.PayWayActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.PaymentErrorActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.PaymentSuccessActivity;
import com.bravavan.lwmorelink.module.ui.adapter.AddOrModifyAddressActivity;

/**
 * 页面跳转，附带目标页面读取的参数
 */
public class GoActivityUtil {

    public static void gotoWithdrawActivity(Context context, String price) {
        start(context, new Intent(context, WithdrawWaysActivity.class).putExtra("price", price));
    }

    public static void gotoFrozenMoneyActivity(Context context, String price) {
        start(context, new Intent(context, FrozenMoneyActivity.class).putExtra("price", price));
    }

    public static void gotoBankActivity(Context context, Integer id) {
        // A null id is sent as 0, because an int extra cannot hold null; the Alipay helper below
        // does the same.
        start(context, new Intent(context, BindBankActivity.class).putExtra("id", id == null ? 0 : id));
    }

    public static void gotoAiliPayActivity(Context context, Integer id) {
        start(context, new Intent(context, BindAlipayActivity.class).putExtra("id", id == null ? 0 : id));
    }

    public static void gotoAddOrModifyAddressActivity(Context context, int id) {
        start(context, new Intent(context, AddOrModifyAddressActivity.class).putExtra("id", id));
    }

    public static void gotoPaymentSuccessActivity(Context context, String price) {
        start(context, new Intent(context, PaymentSuccessActivity.class).putExtra("price", price));
    }

    /** 图书订单支付成功：与会员支付共用收银台成功页 */
    public static void gotoPayBookSuccessActivity(Context context, String money) {
        // Sends the amount as the "price" extra of the shared success screen.
        gotoPaymentSuccessActivity(context, money);
    }

    public static void gotoPaymentErrorActivity(Context context, String productId, String price) {
        start(context, new Intent(context, PaymentErrorActivity.class)
                .putExtra("productId", productId).putExtra("price", price));
    }

    /**
     * type travels as an int extra beside the string product id and price.
     */
    public static void gotoOrderPayActivity(Context context, String productId, String price, int type) {
        start(context, new Intent(context, PayWayActivity.class)
                .putExtra("productId", productId).putExtra("price", price).putExtra("type", type));
    }

    public static void gotoOrderDetailsActivity(Context context, String id) {
        // The order id travels under the "productId" key, not "id".
        start(context, new Intent(context, OrderDetailsActivity.class).putExtra("productId", id));
    }

    public static void gotoLogisticsActivity(Context context, String id, String sn) {
        // Both the order id and the tracking sn are string extras.
        start(context, new Intent(context, LogisticsActivity.class).putExtra("id", id).putExtra("sn", sn));
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
