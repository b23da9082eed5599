/*
 * Registers new users through the register screen opened from the code-login screen. The user then
 * finishes on the basic-data screen, either by choosing sex and birthday or by skipping, and the
 * test checks the server's users records. openRegister fills in the phone, accepts the checkbox,
 * requests a code and waits until the server holds one, then sets the password. commit enters a
 * code and opens the basic-data screen. The wrong-code test shows that the code is only checked,
 * and the user only created, when the basic-data screen submits or skips.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A3: registering with phone, code and password, then sex and birthday or a skip. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /** The register screen as the code login screen's link opens it, filled in and with a code sent. */
    private static RegisterActivity openRegister(String phone) {
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = TestAppApplication.next(login, RegisterActivity.class);
        ((EditText) register.findViewById(R.id.ed_phone)).setText(phone);
        ((CheckBox) register.findViewById(R.id.check)).setChecked(true);
        register.findViewById(R.id.tv_send_code).performClick();
        // The code request is asynchronous, so this waits until the server has a code for the
        // phone. Tests read the code back with smsCode.
        TestAppApplication.await(() -> TestAppApplication.server().smsCode(phone) != null);
        ((EditText) register.findViewById(R.id.ed_pwd)).setText("abc123");
        return register;
    }

    /**
     * Tapping register opens the basic-data screen even with a wrong code, so this always returns
     * that screen.
     */
    private static BasicDataActivity commit(RegisterActivity register, String code) {
        ((EditText) register.findViewById(R.id.ed_code)).setText(code);
        register.findViewById(R.id.btn_register_commit).performClick();
        return TestAppApplication.next(register, BasicDataActivity.class);
    }

    /**
     * Scans the users records for the phone and returns null when none matches, which lets tests
     * prove that no account was created.
     */
    private static Map<String, Object> user(String phone) {
        for (Map<String, Object> user : TestAppApplication.server().records("users")) {
            if (phone.equals(user.get("mobile"))) {
                return user;
            }
        }
        return null;
    }

    /** Taps a view and lets the main thread run, as between two taps of a user. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerWithSexAndBirthday() {
        String phone = "13922220001";
        RegisterActivity register = openRegister(phone);
        BasicDataActivity basic = commit(register, TestAppApplication.server().smsCode(phone));
        tap(basic, R.id.btn_register_commit);
        // Submitting with no birthday chosen is refused with a toast.
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());

        // Choosing girl is stored as sex "1", as checked further down.
        tap(basic, R.id.ry_girl);
        tap(basic, R.id.tv_time);
        // Confirms the date dialog with its preset date. The test then reads whatever the label
        // shows rather than fixing a date.
        TestAppApplication.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        String birthday = ((TextView) basic.findViewById(R.id.tv_time)).getText().toString();
        tap(basic, R.id.btn_register_commit);
        TestAppApplication.await(basic::isFinishing);
        // The flow ends on the login screen and also closes the register screen.
        assertEquals(LoginActivity.class.getName(), TestAppApplication.nextScreen(basic));
        assertTrue(register.isFinishing());
        assertEquals("1", user(phone).get("sex"));
        assertEquals(birthday, user(phone).get("bornDate"));
    }

    @Test
    public void afterAWrongCodeTheUserCanRegisterAgainAndSkip() {
        String phone = "13922220002";
        RegisterActivity register = openRegister(phone);
        BasicDataActivity basic = commit(register, "12345");
        assertEquals("注册", ((TextView) register.findViewById(R.id.btn_register_commit)).getText().toString());
        // The title bar's right view skips the basic data.
        basic.getTitleBar().getRightView().performClick();
        // Skipping with the wrong code fails with a toast and creates no user.
        TestAppApplication.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(user(phone));
        // Going back returns to the same register screen, where the real code is committed.
        basic.onBackPressed();

        basic = commit(register, TestAppApplication.server().smsCode(phone));
        basic.getTitleBar().getRightView().performClick();
        TestAppApplication.await(basic::isFinishing);
        assertEquals(LoginActivity.class.getName(), TestAppApplication.nextScreen(basic));
        // After a skip the user is stored with sex "0" and no birthday.
        assertEquals("0", user(phone).get("sex"));
        assertNull(user(phone).get("bornDate"));
    }
}
