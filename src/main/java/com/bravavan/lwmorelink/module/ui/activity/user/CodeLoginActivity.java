/*
 * Runs the SMS-code login screen: a phone number and a code are entered, and the code-send and
 * login requests are only allowed once the terms checkbox is ticked. Fields are filled by
 * ButterKnife in onCreate, and every click reaches onViewClicked. sendCode asks the server for a
 * code and starts the countdown only on success. login posts the phone and code, stores the
 * returned LoginInfoEntry under two Hawk keys, broadcasts an AgeWrap event, and replaces this
 * screen with HomeActivity. initData turns the two bracketed titles in the agreement sentence into
 * links that open BrowserActivity.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.bravavan.lwmorelink.module.api.user.CodeLoginApi;
import com.bravavan.lwmorelink.module.api.user.LoginSendCodeApi;
import com.bravavan.lwmorelink.module.entry.LoginInfoEntry;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.demo.activity.BrowserActivity;
import com.bravavan.manager.EventBusManager;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.SubmitButton;

public final class CodeLoginActivity extends AppActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_register)
    TextView tvRegister;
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
    /**
     * Countdown widget that doubles as the send-code button; it is started only after the server
     * confirms the send.
     */
    @BindView(R.id.tv_send_code)
    CountdownView tvSendCode;
    /**
     * Login button; validation failures and request failures show an error state on it through
     * showError, and an unticked checkbox resets it.
     */
    @BindView(R.id.btn_register_commit)
    SubmitButton btnRegisterCommit;
    @BindView(R.id.tv_pass_word)
    TextView tvPassWord;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    /**
     * Terms-agreement checkbox that gates both sending a code and logging in.
     */
    @BindView(R.id.check)
    CheckBox check;

    // Logo 缩放比例
    private final float mLogoScale = .8f;
    private final int mAnimTime = 300;

    /**
     * The span offsets in initData are hard-coded against this exact text, so any edit to it means
     * recomputing them.
     */
    String agreementText = "登录或注册代表您同意《用户协议》和《隐私政策》";

    @Override
    protected void initView() {
        // Registers both input fields with the submit button as the main view, so the button's
        // state follows what has been typed.
        InputTextManager.with(this)
                .addView(edPhone)
                .addView(edCode)
                .setMain(btnRegisterCommit)
                .build();
    }

    @Override
    protected void initData() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(agreementText);
        // 用户协议
        ClickableSpan yhxzClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BrowserActivity.start(getContext(), AppConfig.getHostUrl() + "html/fwxy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link colour from the superclass but removes the underline; the
                // privacy span below does the same.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // 隐私政策
        ClickableSpan ysClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BrowserActivity.start(getContext(), AppConfig.getHostUrl() + "html/ysxy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Offsets index the 23-character sentence: chars 10 to 15 are "《用户协议》" (end 16 is
        // exclusive), and 17 to 22 are "《隐私政策》"; char 16 is "和" and stays plain.
        spannableString.setSpan(yhxzClick, 10, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(ysClick, 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView never sends taps to the ClickableSpans.
        tvXy.setMovementMethod(LinkMovementMethod.getInstance());
        tvXy.setText(spannableString);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.code_login_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and click handlers through CodeLoginActivity_ViewBinding
        // using this activity's decor view.
        ButterKnife.bind(this);
    }


    private void sendCode() {
        String phone = edPhone.getText().toString().trim();
        // Rejects an empty number or one shorter than 11 characters; for example, "1380013800" (10
        // chars) is refused, while longer input passes unchanged.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            toast("请输入正确的手机号");
            // The error is shown on the login button, not the countdown view, which stays idle so
            // the user can retry.
            btnRegisterCommit.showError(500);
            return;
        }
        EasyHttp.post(this).api(new LoginSendCodeApi().setParam(phone)).request(new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> data) {
                // The countdown starts only here, so a failed request leaves the send button
                // clickable.
                tvSendCode.start();
                toast(R.string.common_code_send_hint);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                btnRegisterCommit.showError(500);
            }
        });
    }

    @OnClick({R.id.tv_register, R.id.tv_send_code, R.id.btn_register_commit, R.id.tv_pass_word})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_send_code:
                // Unticked terms block the request, and the login button is reset to its normal
                // state before the prompt.
                if (check.isChecked()) {
                    sendCode();
                } else {
                    btnRegisterCommit.reset();
                    toast("请先阅读并同意《用户协议》和《隐私政策》");
                }
                break;
            case R.id.tv_pass_word:
                startActivity(LoginActivity.class);
                // Finishing here swaps screens instead of stacking the password-login activity on
                // top of this one.
                finish();
                break;
            case R.id.btn_register_commit:
                if (check.isChecked()) {
                    login();
                } else {
                    btnRegisterCommit.reset();
                    toast("请先阅读并同意《用户协议》和《隐私政策》");
                }
                break;
        }
    }

    private void login() {
        String phone = edPhone.getText().toString().trim();
        String code = edCode.getText().toString().trim();
        // Only the code is checked for emptiness here; the phone value is posted as it stands in
        // the field.
        if (TextUtils.isEmpty(code)) {
            toast("请输入正确的手机号");
            btnRegisterCommit.showError(500);
            return;
        }
        EasyHttp.post(this).api(new CodeLoginApi().setParam(phone, code)).request(new HttpCallback<HttpData<LoginInfoEntry>>(this) {
            @Override
            public void onSucceed(HttpData<LoginInfoEntry> data) {
                // The same LoginInfoEntry is stored under both the USER_INFO and LOGIN_INFO keys.
                HawkUtil.getInstance().saveData(HawkUtil.USER_INFO, data.getData());
                HawkUtil.getInstance().saveData(HawkUtil.LOGIN_INFO, data.getData());

                // Posts an AgeWrap carrying 200 on the global event bus before navigating, so
                // subscribers see it while this screen is still alive.
                EventBusManager.getInstance()
                        .getGlobalEventBus()
                        .post(AgeWrap.getInstance(200));

                startActivity(HomeActivity.class);
                // Finishing removes the login screen, so back from HomeActivity does not return
                // here.
                finish();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Failure shows the error on the button, passing 1000 here against 500 in the
                // validation paths.
                btnRegisterCommit.showError(1000);
            }
        });
    }
}
