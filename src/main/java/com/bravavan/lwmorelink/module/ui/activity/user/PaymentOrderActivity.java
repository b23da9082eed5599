/*
 * Runs the checkout screen: a vertical list of payment types and a pay button. initView creates
 * the adapter and initData fills it, so initData needs initView to have run first. Pressing pay
 * closes this screen and opens PaymentSuccessActivity. onResume and onPause report the start and
 * end of the same page name to TCAgent.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.module.ui.adapter.PaymentTypeAdapter;
import com.hjq.widget.layout.WrapRecyclerView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银台
 */
public class PaymentOrderActivity extends AppActivity {

    @BindView(R.id.recycler_view)
    WrapRecyclerView recyclerView;
    @BindView(R.id.btn_pay)
    Button btnPay;

    private PaymentTypeAdapter adapter;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is kept in a field because initData hands it the rows later. Calling
        // initData before this line would hit a null adapter.
        adapter = new PaymentTypeAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        List<String> typeList = new ArrayList<>();
        // Each list entry becomes one row, so these two entries give two payment-type rows. The
        // row text is empty.
        typeList.add("");
        typeList.add("");
        adapter.setData(typeList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        // The screen finishes before the success screen opens, so pressing back from the success
        // screen skips this checkout page.
        finish();
        startActivity(PaymentSuccessActivity.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(), "收银台页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one in onPause so TCAgent can pair the start and end of
        // each visit.
        TCAgent.onPageStart(getContext(), "收银台页面");
    }
}
