/*
 * Verification step before a password change or reset. The user enters a phone number, requests a
 * code, and then moves on to ResetPassActivity with the phone and code. Sending the code goes
 * through ModifyPassSendCodeApi and starts the countdown view on success. The "type" extra only
 * picks the title, and the next step checks the inputs locally without calling the server.
 */
package com.bravavan.lwmorelink.module.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.module.api.user.ModifyPassSendCodeApi;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.SubmitButton;

public class ModifyPhoneActivity extends AppActivity {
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
    SubmitButton btnRegisterCommit;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initData() {

    }

    /**
     * @param type 1：修改密码 2：忘记密码
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ModifyPhoneActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0 and, like any value other than 1 or 2, gives the change-phone
        // title.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setTitle("修改密码验证");
        } else if (type == 2) {
            setTitle("忘记密码验证");
        } else {
            setTitle("变更手机号");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_send_code, R.id.btn_register_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                modifyPassSendCode();
                break;
            case R.id.btn_register_commit:
                next();
                break;
        }
    }

    /**
     * 请求发送验证码
     */
    private void modifyPassSendCode() {
        String phone = edPhone.getText().toString().trim();
        // Only emptiness and length are checked: "12345", with 5 characters, is rejected, while
        // any text of 11 or more characters passes.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            toast("请输入正确的手机号");
            // Input errors are shown as the error state of the submit button, not of the send-code
            // view.
            btnRegisterCommit.showError(500);
            return;
        }
        EasyHttp.post(this)
                .api(new ModifyPassSendCodeApi()
                        .setParam(phone)
                ).request(new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> data) {
                super.onSucceed(data);
                // The countdown starts only after the request succeeds; on failure the base
                // callback runs first, then the submit button shows the error state.
                tvSendCode.start();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                btnRegisterCommit.showError(500);
            }
        });
    }

    /**
     * 下一步
     */
    private void next() {
        String phone = edPhone.getText().toString().trim();
        String code = edCode.getText().toString().trim();

        // Same phone checks as for sending the code; the code then only has to be non-empty, and
        // it is passed on with the phone for ResetPassActivity to submit.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            toast("请输入正确的手机号");
            btnRegisterCommit.showError(500);
            return;
        }

        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            btnRegisterCommit.showError(500);
            return;
        }
        Intent intent = new Intent(this, ResetPassActivity.class);
        // The values are read from the fields again and trimmed the same way as the copies checked
        // above.
        intent.putExtra("code", edCode.getText().toString().trim());
        intent.putExtra("phone", edPhone.getText().toString().trim());
        startActivity(intent);
        // This activity stays open, so the button is reset for when the user comes back to it.
        btnRegisterCommit.reset();
    }
}
