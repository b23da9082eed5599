/*
 * Settlement rules screen that supplies only its layout. Its view and data setup hooks are empty,
 * so all content comes from the XML.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;

/**
 * 结算规则页面
 */
public final class SettlementRulesActivity extends AppActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_settlement_rules;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
