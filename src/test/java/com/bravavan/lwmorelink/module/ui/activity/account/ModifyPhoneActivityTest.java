/*
 * Walks the password flows through the real screens against the local server. The next helper
 * types a code and submits the verification screen, opens the ResetPassActivity it started, and
 * fills both password fields with the same value. The first test changes the shared seeded user's
 * password and puts that server record back in place afterwards. The second checks the on-screen
 * input rules, and the third registers its own phone so the reset touches no shared account.
 */
package com.bravavan.lwmorelink.module.ui.activity.account;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.setting.SettingBookActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static com.bravavan.lwmorelink.common.app.TestAppApplication.submitAndWaitFor;
import static com.bravavan.lwmorelink.common.app.TestAppApplication.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A4: account and security, then changing or resetting the password by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneActivityTest {

    private static ResetPassActivity next(Activity verify, String code) {
        type(verify, R.id.ed_code, code);
        // The verification screen moves on even with a wrong code; the code is checked only when
        // the reset screen submits, which the first test depends on.
        verify.findViewById(R.id.btn_register_commit).performClick();
        ResetPassActivity reset = TestAppApplication.next(verify, ResetPassActivity.class);
        type(reset, R.id.ed_pwd_one, "abc654");
        type(reset, R.id.ed_pwd, "abc654");
        return reset;
    }

    @Test
    public void changePasswordFromSettingsAfterAWrongCode() {
        String phone = "13800000001";
        Map<String, Object> user = null;
        // Keeps the last record whose mobile matches; if none matches, user stays null and the
        // copy below throws before the try.
        for (Map<String, Object> record : TestAppApplication.server().records("users")) {
            user = phone.equals(record.get("mobile")) ? record : user;
        }
        // The copy is taken before the password changes, so the finally block restores the record
        // even when an assertion fails.
        Map<String, Object> saved = new HashMap<>(user);
        try {
            // Storing the login first makes the Me tab and settings show this account.
            TestAppApplication.login(phone, "123456");
            HomeActivity home = TestAppApplication.meTab();
            home.findViewById(R.id.sb_mine_setting).performClick();
            SettingBookActivity settings = TestAppApplication.next(home, SettingBookActivity.class);
            settings.findViewById(R.id.security).performClick();
            AccountOrSecurityActivity security = TestAppApplication.next(settings, AccountOrSecurityActivity.class);
            // The middle four digits are masked: 13800000001 shows as 138****0001.
            assertEquals("138****0001", ((TextView) security.findViewById(R.id.phoneTv)).getText().toString());
            security.findViewById(R.id.tv_modify_pass).performClick();
            ModifyPhoneActivity verify = TestAppApplication.next(security, ModifyPhoneActivity.class);
            assertEquals("修改密码验证", verify.getTitleBar().getTitle().toString());

            type(verify, R.id.ed_phone, phone);
            verify.findViewById(R.id.tv_send_code).performClick();
            // The send-code view turning disabled is the sign that the request went through.
            TestAppApplication.await(() -> !verify.findViewById(R.id.tv_send_code).isEnabled());
            ResetPassActivity reset = next(verify, "12345");
            // The verification screen stays behind the reset screen with its button label
            // unchanged.
            assertEquals("下一步", ((TextView) verify.findViewById(R.id.btn_register_commit)).getText().toString());
            submitAndWaitFor(reset, "验证码错误");
            // Going back returns to the same verification screen, so the second attempt reuses it.
            reset.onBackPressed();

            // This time it uses the code the server actually sent, so the submit succeeds and the
            // reset screen finishes.
            reset = next(verify, TestAppApplication.server().smsCode(phone));
            reset.findViewById(R.id.btn_register_commit).performClick();
            TestAppApplication.await(reset::isFinishing);
            // Logging in with the new password proves the server stored it.
            assertNotNull(TestAppApplication.login(phone, "abc654"));
        } finally {
            // Put back in place, so other tests see the seeded password again.
            user.clear();
            user.putAll(saved);
        }
    }

    @Test
    public void forgotPasswordChecksEachInputBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_modify_pass).performClick();
        ModifyPhoneActivity verify = TestAppApplication.next(login, ModifyPhoneActivity.class);
        assertEquals("忘记密码验证", verify.getTitleBar().getTitle().toString());
        type(verify, R.id.ed_phone, "1380000");
        // A seven-digit number is refused on screen with a toast before any request is sent.
        verify.findViewById(R.id.tv_send_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Lets a second pass, matching the wait submitAndWaitFor uses before the view takes taps
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        type(verify, R.id.ed_phone, "13800000001");
        submitAndWaitFor(verify, "请输入验证码");
        // Submitting without a code only shows a toast; no next screen is started.
        assertNull(TestAppApplication.nextScreen(verify));

        ResetPassActivity reset = next(verify, "12345");
        // Only the second field changes, giving abc654 against abc655; the mismatch toast shows
        // and the screen stays open.
        type(reset, R.id.ed_pwd, "abc655");
        submitAndWaitFor(reset, "两次密码输入不正确,请重新输入");
        assertFalse(reset.isFinishing());
    }

    @Test
    public void verificationScreenResetsThePasswordOfTheTypedPhone() throws IOException {
        String phone = "13922221601";
        // A freshly registered phone, whose password is then reset.
        TestAppApplication.register(phone);
        ((HttpURLConnection) new URL(System.getProperty("lwmorelink.server") + HttpContact.modify_pass_send_code
                + "/" + phone).openConnection()).getResponseCode();
        // The verification screen is opened directly; its code was requested over HTTP just above,
        // with the phone as a path segment, rather than through the screen.
        VerificationActivity verify = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        type(verify, R.id.ed_phone, phone);
        // The shared helper works here too, because this screen uses the same input and button
        // ids.
        ResetPassActivity reset = next(verify, TestAppApplication.server().smsCode(phone));
        reset.findViewById(R.id.btn_register_commit).performClick();
        TestAppApplication.await(reset::isFinishing);
        assertNotNull(TestAppApplication.login(phone, "abc654"));
    }
}
