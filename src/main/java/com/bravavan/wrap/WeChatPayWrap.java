/*
 * Immutable payment-result holder whose private constructor leaves the static factory as the only
 * way to build one; every call creates a new object.
 */
package com.bravavan.wrap;

/**
 * 微信支付结果，payCode 为 BaseResp.errCode（0 成功）
 */
public class WeChatPayWrap {

    public final int payCode;

    private WeChatPayWrap(int payCode) {
        this.payCode = payCode;
    }

    public static WeChatPayWrap getInstance(int payCode) {
        return new WeChatPayWrap(payCode);
    }
}
