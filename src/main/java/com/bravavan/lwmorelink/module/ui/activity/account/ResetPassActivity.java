/*
 * Final step of the password change. It takes the phone and code passed on by ModifyPhoneActivity
 * and checks that the two password fields match. It then submits phone, code and the new password
 * through ModifyPassApi and closes itself on success.
 */
package com.bravavan.lwmorelink.module.ui.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.module.api.user.ModifyPassApi;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.PasswordEditText;
import com.hjq.widget.view.SubmitButton;

public class ResetPassActivity extends AppActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.ed_pwd)
    PasswordEditText edPwd;
    @BindView(R.id.ed_pwd_one)
    PasswordEditText edPwdOne;
    @BindView(R.id.tv_suo)
    TextView tvSuo;
    @BindView(R.id.tv_suo_one)
    TextView tvSuoOne;
    @BindView(R.id.btn_register_commit)
    SubmitButton btnRegisterCommit;

    private String code;//验证码
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pass;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Both extras come from ModifyPhoneActivity.next; getStringExtra returns null when either
        // one is absent.
        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_register_commit)
    public void onViewClicked() {
        commit();
    }

    private void commit() {
        // The checks run in order and stop at the first failure: edPwdOne empty, then edPwd empty,
        // then a mismatch; values are trimmed first, so "abc " and "abc" count as equal.
        String pwdOne = edPwdOne.getText().toString().trim();
        String pwd = edPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwdOne)) {
            toast("请输入密码");
            btnRegisterCommit.showError(500);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            toast("请在输入一次");
            btnRegisterCommit.showError(500);
            return;
        }
        if (!pwdOne.equals(pwd)) {
            toast("两次密码输入不正确,请重新输入");
            btnRegisterCommit.showError(500);
            return;
        }
        // The edPwd value is submitted; after the equality check it is the same as edPwdOne.
        EasyHttp.post(this)
                .api(new ModifyPassApi()
                        .setCode(code)
                        .setMobile(phone)
                        .setPassword(pwd)
                ).request(new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> data) {
                super.onSucceed(data);
                // On success only this screen is closed.
                finish();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // On failure the form keeps its input and the submit button shows the error state.
                btnRegisterCommit.showError(500);
            }
        });
    }
}
