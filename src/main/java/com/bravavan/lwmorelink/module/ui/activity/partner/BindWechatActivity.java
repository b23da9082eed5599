/*
 * Screen that only gives the activity_bind_wechat layout to the base activity; its view and data
 * hooks do nothing.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;

public final class BindWechatActivity extends AppActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_wechat;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
