/*
 * Signs a user in with a phone number and password. initView reads the launch type and registers
 * the two inputs with the submit button; initData builds the agreement line with two clickable
 * spans that open the service and privacy pages in BrowserActivity. A submit press logs in only
 * when the agreement box is checked, then validates the inputs and posts them. On success it
 * stores the returned login entry, posts a global event and closes, first opening HomeActivity
 * when the launch type is 1. The other labels open CodeLoginActivity, ModifyPhoneActivity with
 * argument 2, and RegisterActivity.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.manager.InputTextManager;
import com.bravavan.lwmorelink.common.other.AppConfig;
import com.bravavan.lwmorelink.common.utils.HawkUtil;
import com.bravavan.lwmorelink.common.wrap.AgeWrap;
import com.bravavan.lwmorelink.module.api.user.PassLoginApi;
import com.bravavan.lwmorelink.module.entry.LoginInfoEntry;
import com.bravavan.lwmorelink.module.ui.activity.account.ModifyPhoneActivity;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.demo.activity.BrowserActivity;
import com.bravavan.manager.EventBusManager;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.PasswordEditText;
import com.hjq.widget.view.SubmitButton;
import com.tendcloud.tenddata.TCAgent;

/**
 * 登录
 */
public final class LoginActivity extends AppActivity {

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
    @BindView(R.id.ed_pwd)
    PasswordEditText edPwd;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.btn_register_commit)
    SubmitButton btnRegisterCommit;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_modify_pass)
    TextView tvModifyPass;
    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    private final float mLogoScale = 0.8f;
    private final int mAnimTime = 300;
    /**
     * Launch type from the "type" extra, 0 when absent; only 1 changes behaviour, opening
     * HomeActivity after login.
     */
    private int type;
    /**
     * The span offsets in initData index into this text, so any change to it needs new offsets.
     */
    String agreementText = "登录或注册代表您同意《用户协议》和《隐私政策》";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        // The phone and password fields are registered with the submit button as its main view.
        InputTextManager.with(this)
                .addView(edPhone)
                .addView(edPwd)
                .setMain(btnRegisterCommit)
                .build();
    }

    @Override
    protected void initData() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(agreementText);
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BrowserActivity.start(getContext(), AppConfig.getHostUrl() + "aiys/html/fwxy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Turns off the underline so the two links are drawn without it.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BrowserActivity.start(getContext(), AppConfig.getHostUrl() + "aiys/html/ysxy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Offsets count characters of agreementText: 《 sits at 10 and 》 at 15, so the
        // end-exclusive range 10–16 covers 《用户协议》, and 17–23 covers 《隐私政策》, the last six
        // characters of the 23-character text.
        spannableStringBuilder.setSpan(userAgreementSpan, 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyPolicySpan, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the spans are drawn but receive no clicks.
        tvXy.setMovementMethod(LinkMovementMethod.getInstance());
        tvXy.setText(spannableStringBuilder);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name matches the one in onResume, so each start has a matching end for the same
        // page.
        TCAgent.onPageEnd(this.getContext(), "登录页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(this.getContext(), "登录页面");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

    /**
     * View 的点击回调方法需要添加注解
     */
    @OnClick({R.id.tv_register, R.id.tv_phone_code, R.id.view_line_one, R.id.ed_phone, R.id.tv_suo, R.id.ed_pwd, R.id.btn_register_commit, R.id.tv_code_login,
            R.id.tv_modify_pass})
    public void onViewClicked(View view) {
        // Ids listed in @OnClick but missing from this switch, such as the phone field, do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_register_commit:
                if (check.isChecked()) {
                    login();
                } else {
                    // When the box is unchecked, the button is reset out of its submitting state
                    // before the toast asks for consent.
                    btnRegisterCommit.reset();
                    toast("请先阅读并同意《用户协议》和《隐私政策》");
                }
                break;
            case R.id.tv_code_login:
                startActivity(CodeLoginActivity.class);
                break;
            case R.id.tv_modify_pass:
                ModifyPhoneActivity.start(this, 2);
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
        }
    }

    private void login() {
        String phone = edPhone.getText().toString().trim();
        String pwd = edPwd.getText().toString().trim();
        // Same length-only check as in LeadMemberActivity: fewer than 11 characters is rejected.
        // Each rejection shows the error state on the button before returning.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            toast("请输入正确的手机号");
            btnRegisterCommit.showError(500);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            toast("请输入密码");
            btnRegisterCommit.showError(500);
            return;
        }
        EasyHttp.post(this).api(new PassLoginApi().setParam(phone, pwd))
                .request(new HttpCallback<HttpData<LoginInfoEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoginInfoEntry> data) {
                        LoginInfoEntry loginInfoEntry = data.getData();
                        // The same entry is stored under both keys, and then the same global event
                        // that LeadMemberActivity posts after login is sent.
                        HawkUtil.getInstance().saveData(HawkUtil.LOGIN_INFO, loginInfoEntry);
                        HawkUtil.getInstance().saveData(HawkUtil.USER_INFO, loginInfoEntry);
                        EventBusManager.getInstance().getGlobalEventBus().post(AgeWrap.getInstance(200));
                        // Only launch type 1 opens HomeActivity; in every case the screen then
                        // closes.
                        if (type == 1) {
                            startActivity(HomeActivity.class);
                        }
                        finish();

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed login leaves the screen open and shows the error state on the
                        // button after the default error handling.
                        btnRegisterCommit.showError(1000);
                    }
                });

    }
}
