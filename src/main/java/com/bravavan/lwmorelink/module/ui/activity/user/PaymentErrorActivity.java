package com.bravavan.lwmorelink.module.ui.activity.user;

import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.utils.GoActivityUtil;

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
        // Reads the "productId" and "price" extras and passes them on with type 0.
        String productId = getIntent().getStringExtra("productId");
        String price = CommonUtil.format2Numb(getIntent().getStringExtra("price"));
        GoActivityUtil.gotoOrderPayActivity(getContext(), productId, price, 0);

    }
}
