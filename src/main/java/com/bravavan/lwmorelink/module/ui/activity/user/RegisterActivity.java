/*
 * Registration screen that collects a phone number, SMS code and password, asks the server to send
 * the code, and hands all three values to the next signup step. Both the send-code tap and the
 * submit tap require an 11-character phone number and a ticked agreement checkbox before anything
 * else happens. Each bracketed title in the agreement line under the form opens its own page in
 * the in-app browser. The Done key on the password field reuses the submit path, and page start
 * and end events are reported around resume and pause.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.aop.SingleClick;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.manager.InputTextManager;
import com.bravavan.lwmorelink.common.other.AppConfig;
import com.bravavan.lwmorelink.module.api.user.RegisterSendCodeApi;
import com.bravavan.lwmorelink.module.ui.demo.activity.BrowserActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.PasswordEditText;
import com.hjq.widget.view.SubmitButton;
import com.tendcloud.tenddata.TCAgent;

public final class RegisterActivity extends AppActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.title)
    TitleBar title;

    /**
     * The span offsets set in initData are character indices into this text, so changing the
     * wording means recomputing them.
     */
    String agreementText ="登录或注册代表您同意《用户协议》和《隐私政策》";
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;
    @BindView(R.id.view_line_one)
    View viewLineOne;
    @BindView(R.id.ed_phone)
    ClearEditText mPhoneView;
    @BindView(R.id.ed_code)
    ClearEditText mCodeView;
    @BindView(R.id.tv_send_code)
    CountdownView mCountdownView;
    @BindView(R.id.tv_suo)
    TextView tvSuo;
    @BindView(R.id.ed_pwd)
    PasswordEditText edPwd;
    @BindView(R.id.btn_register_commit)
    SubmitButton mCommitView;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.register_activity;
    }

    @Override
    protected void initView() {
        mCommitView = findViewById(R.id.btn_register_commit);
        setOnClickListener(mCountdownView,mCommitView,tvLogin);
        // Lets the keyboard's Done action on the password field submit the form, as handled in
        // onEditorAction.
        edPwd.setOnEditorActionListener(this);

        // 给这个 View 设置依赖关系
        InputTextManager.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .addView(edPwd)
                .setMain(mCommitView)
                .build();
    }

    @Override
    protected void initData() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(agreementText);
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link drawing from the superclass but turns the underline off.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // The page URL is the configured host plus a fixed path, so the link follows
                // whichever server AppConfig returns.
                BrowserActivity.start(getContext(), AppConfig.getHostUrl() + "aiys/html/fwxy");
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                BrowserActivity.start(getContext(), AppConfig.getHostUrl() + "aiys/html/ysxy");
            }
        };

        // Offsets are zero-based with an exclusive end: in the 23-character text, 10 to 16 covers
        // the first bracketed title with its brackets, and 17 to 23 covers the second, leaving the
        // joining character at index 16 plain.
        sb.setSpan(userAgreementSpan, 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(privacyPolicySpan, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        tvXy.setMovementMethod(LinkMovementMethod.getInstance());
        tvXy.setText(sb);

    }

    /**
     * 状态栏配置，开启键盘适配
     */
    @Override
    protected ImmersionBar createStatusBarConfig() {
        // keyboardEnable makes the layout adjust when the soft keyboard opens, so the fields stay
        // visible.
        return super.createStatusBarConfig()
                .keyboardEnable(true);
    }

    /**
     * {@link TextView.OnEditorActionListener}
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is handled, and only while the submit button is enabled. Returning false in
        // every other case lets the editor apply its default action.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                if (mCommitView.isEnabled()) {
                    onClick(mCommitView);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binding class, using this activity's
        // window as the lookup root.
        ButterKnife.bind(this);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == mCountdownView) {
            // Only the length is checked, so any 11 characters pass. Shorter or longer input
            // shakes the field and shows the error toast.
            if (mPhoneView.getText().toString().length() == 11) {
                if (check.isChecked()) {
                    sendCode(mPhoneView.getText().toString());
                } else {
                    mCommitView.reset();
                    toast("请先阅读并同意《用户协议》和《隐私政策》");
                }
            // Returns so a send-code tap never reaches the branches below. A wrong-length number
            // also matches none of them.
            return;
            } else {
                mPhoneView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
            }
        }
        if (view == mCommitView) {
            if (mPhoneView.getText().toString().length() == 11) {
                if (check.isChecked()) {
                    register();
                } else {
                    mCommitView.reset();
                    toast("请先阅读并同意《用户协议》和《隐私政策》");
                }
            } else {
                mPhoneView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                // Shows the button's error state for 3000 ms.
                mCommitView.showError(3000);
                toast(R.string.common_phone_input_error);
            }
            // 隐藏软键盘
            hideKeyboard(getCurrentFocus());
        }
        if (view == tvLogin){
            startActivity(CodeLoginActivity.class);
            // Closes this screen, so going back from the code login page does not return here.
            finish();
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode(String phone) {
        // Posts the phone number to the send-code API. The countdown and the hint toast only start
        // in onSucceed.
        EasyHttp.post(this)
                .api(new RegisterSendCodeApi()
                        .setParam(phone))
                .request(new HttpCallback<HttpData<String>>(this) {

                    @Override
                    public void onSucceed(HttpData<String> data) {
                        mCountdownView.start();
                        toast(R.string.common_code_send_hint);
                    }
                });
    }

    /**
     * 注册
     */
    private void register() {
        // Passes the trimmed code, phone and password as extras named code, phone and pass. No
        // account is created here, and this screen stays on the back stack.
        Intent intent = new Intent(this,BasicDataActivity.class);
        intent.putExtra("code",mCodeView.getText().toString().trim());
        intent.putExtra("phone",mPhoneView.getText().toString().trim());
        intent.putExtra("pass",edPwd.getText().toString().trim());
        startActivity(intent);
        // Resets the submit button so it can be used again when the user comes back to this
        // screen.
        mCommitView.reset();
    }

    /**
     * TalkingData 统计 --- 注册界面
     */
    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one used in onPause so the start and end events pair up.
        TCAgent.onPageStart(getContext(), "注册页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(), "注册页面");
    }
}
