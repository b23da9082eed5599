/*
 * Field wiring comes from ButterKnife in onCreate, which also routes commit-button clicks to
 * onViewClicked; initView and initData do nothing, so the screen has no setup of its own beyond
 * that binding.
 */
package com.bravavan.lwmorelink.module.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;

/**
 * Phone verification screen. Submitting moves on to the reset-password screen with the entered phone
 * and code, without checking them.
 */
public class VerificationActivity extends AppActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;
    @BindView(R.id.view_line_one)
    View viewLineOne;
    @BindView(R.id.ed_phone)
    ClearEditText edPhone;
    @BindView(R.id.tv_suo)
    TextView tvSuo;
    @BindView(R.id.ed_code)
    ClearEditText edCode;
    @BindView(R.id.tv_send_code)
    CountdownView tvSendCode;
    @BindView(R.id.btn_register_commit)
    AppCompatButton btnRegisterCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_phone;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to follow super.onCreate so the layout's views exist; a missing id in the
        // layout makes the bind throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_register_commit})
    public void onViewClicked() {
        Intent intent = new Intent(this, ResetPassActivity.class);
        // Values travel under the extras "code" and "phone", which the receiving screen has to
        // read by the same names; an empty field is sent as an empty string.
        intent.putExtra("code", edCode.getText().toString().trim());
        intent.putExtra("phone", edPhone.getText().toString().trim());
        startActivity(intent);
    }
}
