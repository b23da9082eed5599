package com.bravavan.lwmorelink.module.ui.activity.user;

import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;

/**
 * Shown after a failed payment. Its button starts payment again.
 */
public class PaymentErrorActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_error;
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void initData() {
    }


    @OnClick({R.id.btn_register_commit})
    public void onViewClicked() {
        // Back to the pay screen that opened this one: it still holds the order.
        finish();

    }
}
