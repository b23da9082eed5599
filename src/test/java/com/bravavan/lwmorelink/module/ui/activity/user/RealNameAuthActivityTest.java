/*
 * Tests real-name authentication against the server's certification records. From the partner
 * home, the auth screen refuses an incomplete form with a toast. A valid submission adds a record
 * and turns the button into a way back. A user who is already verified is led back without
 * anything being submitted. The login before each test sets userId, and the cleanup after it
 * removes that user's records, so a record from one test cannot make the next one start verified.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.partner.PartnerHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** O5: real-name authentication, from the partner home; once verified, the button leads back. */
@RunWith(RobolectricTestRunner.class)
public class RealNameAuthActivityTest {

    /**
     * An ID number that the screen's input check accepts.
     */
    private static final String ID_CARD = "11010519491231002X";
    private Object userId;

    @Before
    public void logIn() {
        userId = TestAppApplication.login("13800000000", "123456").getId();
    }

    @After
    public void forgetTheCertification() {
        // Ids are compared through String.valueOf, so the stored and the returned id match
        // whatever their types.
        certifications().removeIf(record -> String.valueOf(userId).equals(String.valueOf(record.get("userId"))));
    }

    private static List<Map<String, Object>> certifications() {
        return TestAppApplication.server().records("certifications");
    }

    private static String text(RealNameAuthActivity auth, int id) {
        return ((TextView) auth.findViewById(id)).getText().toString();
    }

    /** Taps the submit button and lets the main thread run, as between two taps of a user. */
    private static void submit(RealNameAuthActivity auth) {
        auth.findViewById(R.id.auth_submit).performClick();
        // idle runs the tasks already posted to the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void verifyFromThePartnerHomeThenGoBack() {
        HomeActivity home = TestAppApplication.meTab();
        home.findViewById(R.id.sb_mine_partner).performClick();
        PartnerHomeActivity partner = TestAppApplication.next(home, PartnerHomeActivity.class);
        partner.findViewById(R.id.real_name_auth).performClick();
        RealNameAuthActivity auth = TestAppApplication.next(partner, RealNameAuthActivity.class);
        // The status is fetched when the screen opens, so the test waits for the unverified state
        // before typing.
        TestAppApplication.await(() -> "未认证".equals(text(auth, R.id.auth_status)));

        ((EditText) auth.findViewById(R.id.real_name)).setText("张三");
        // With only the name filled, the submit is refused with the ID-number toast.
        submit(auth);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.real_name_numb)).setText(ID_CARD);
        submit(auth);
        TestAppApplication.await(() -> "认证通过".equals(text(auth, R.id.auth_status)));
        assertEquals("去提现", text(auth, R.id.auth_submit));
        // The last certification record is the one this submission added, and it holds the typed
        // name.
        assertEquals("张三", certifications().get(certifications().size() - 1).get("realName"));
        // Once verified, the same button closes the screen.
        submit(auth);
        assertTrue(auth.isFinishing());
    }

    @Test
    public void aVerifiedUserIsLedBackWithoutSubmittingTheMaskedNumber() {
        // Seeds a verified record (status "1") directly, so the screen opens already verified.
        Map<String, Object> verified = new HashMap<>();
        verified.put("userId", userId);
        verified.put("realName", "张三");
        verified.put("idCard", ID_CARD);
        verified.put("status", "1");
        certifications().add(verified);
        RealNameAuthActivity auth = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        TestAppApplication.await(() -> "认证通过".equals(text(auth, R.id.auth_status)));
        // A verified screen shows the ID number masked with '*'.
        assertTrue(text(auth, R.id.real_name_numb).contains("*"));
        submit(auth);
        // The settle gives a submission time to happen. The asserts then show it did not: the
        // screen finishes, no toast appears, and the stored ID is not replaced by the masked text.
        TestAppApplication.settle(300);
        assertTrue(auth.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(ID_CARD, verified.get("idCard"));
    }
}
