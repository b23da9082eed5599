/*
 * Takes all of its WeChat callback handling unchanged from the social SDK's base activity.
 */
package com.bravavan.lwmorelink.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public final class WXEntryActivity  extends WXCallbackActivity {
}
