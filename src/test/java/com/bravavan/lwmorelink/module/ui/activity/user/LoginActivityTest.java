/*
 * Exercises the two login screens, first reached by tapping the Me tab header while logged out,
 * which opens the code login. Each flow makes one wrong attempt that must leave LoginSource logged
 * out, then a right one that finishes the screen and stores the phone. The code is read back from
 * the server's record for the phone. The last test opens both screens directly and checks that
 * without the agreement box ticked no code is requested and no login happens.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.widget.CheckBox;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.common.datasource.LoginSource;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.bravavan.lwmorelink.common.app.TestAppApplication.submitAndWaitFor;
import static com.bravavan.lwmorelink.common.app.TestAppApplication.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A1 and A2: logging in by password and by SMS code, reached from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The toast shown when the user-agreement box is not ticked.
     */
    private static final String AGREE_FIRST = "请先阅读并同意《用户协议》和《隐私政策》";

    /** The code login screen that tapping the Me tab's header opens when nobody is logged in. */
    private static CodeLoginActivity openCodeLogin() {
        HomeActivity home = TestAppApplication.meTab();
        home.findViewById(R.id.ll_mine_user).performClick();
        return TestAppApplication.next(home, CodeLoginActivity.class);
    }

    @Test
    public void passwordLoginAfterAWrongPassword() {
        CodeLoginActivity codeLogin = openCodeLogin();
        codeLogin.findViewById(R.id.tv_pass_word).performClick();
        LoginActivity login = TestAppApplication.next(codeLogin, LoginActivity.class);
        // Switching to password login finishes the code login screen.
        assertTrue(codeLogin.isFinishing());
        type(login, R.id.ed_phone, "13800000001");
        // The seeded password is "123456", so this one is refused.
        type(login, R.id.ed_pwd, "654321");
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        submitAndWaitFor(login, "账号或密码错误");
        assertFalse(LoginSource.isLogin());

        type(login, R.id.ed_pwd, "123456");
        // The agreement box stays ticked, so only the password is retyped.
        login.findViewById(R.id.btn_register_commit).performClick();
        TestAppApplication.await(login::isFinishing);
        assertEquals("13800000001", LoginSource.getPhone());
    }

    @Test
    public void codeLoginAfterAWrongCodeOpensHome() {
        CodeLoginActivity login = openCodeLogin();
        type(login, R.id.ed_phone, "13800000001");
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        login.findViewById(R.id.tv_send_code).performClick();
        TestAppApplication.await(() -> login.getString(R.string.common_code_send_hint)
                .equals(ShadowToast.getTextOfLatestToast()));
        // A five-digit code that the server refuses.
        type(login, R.id.ed_code, "12345");
        submitAndWaitFor(login, "验证码错误");
        assertFalse(LoginSource.isLogin());

        // The code the server recorded for this phone when it was sent.
        type(login, R.id.ed_code, TestAppApplication.server().smsCode("13800000001"));
        login.findViewById(R.id.btn_register_commit).performClick();
        TestAppApplication.await(login::isFinishing);
        assertEquals("13800000001", LoginSource.getPhone());
        // Code login goes on to start the home screen.
        assertEquals(HomeActivity.class.getName(), TestAppApplication.nextScreen(login));
    }

    @Test
    public void nothingIsSentUntilTheAgreementIsTicked() {
        // Opened directly with the agreement box left unticked.
        CodeLoginActivity codeLogin = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        type(codeLogin, R.id.ed_phone, "13955550001");
        codeLogin.findViewById(R.id.tv_send_code).performClick();
        assertEquals(AGREE_FIRST, ShadowToast.getTextOfLatestToast());
        // Gives any request time to reach the server; a null code then shows none was sent.
        TestAppApplication.settle(300);
        assertNull(TestAppApplication.server().smsCode("13955550001"));

        // Clears the first toast so the next assertion can only see the login screen's own.
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ed_phone, "13800000001");
        type(login, R.id.ed_pwd, "123456");
        login.findViewById(R.id.btn_register_commit).performClick();
        assertEquals(AGREE_FIRST, ShadowToast.getTextOfLatestToast());
        TestAppApplication.settle(300);
        assertFalse(LoginSource.isLogin());
        // The button keeps its plain "登录" label.
        assertEquals("登录", ((TextView) login.findViewById(R.id.btn_register_commit)).getText().toString());
    }
}
