/*
 * Checks the Me tab of HomeActivity logged out and logged in: the name text, the membership line,
 * and the screen the orders entry starts. nextScreen gives the class name of the next intent the
 * home screen started, or null when nothing was started, and it consumes that intent.
 */
package com.bravavan.lwmorelink.module.ui.fragment.home;

import android.content.Intent;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.BookOrderActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.CodeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S4: the Me tab shows the user, or a way to log in, and leads to the user's own screens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static String nextScreen(HomeActivity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void loggedOutAsksForLoginBeforeTheUsersScreens() {
        HomeActivity home = TestAppApplication.meTab();
        // Logged out, the name view shows 点击登录 in place of a user name.
        assertEquals("点击登录", ((TextView) home.findViewById(R.id.tv_mine_name)).getText().toString());
        home.findViewById(R.id.sb_mine_order).performClick();
        assertEquals(CodeLoginActivity.class.getName(), nextScreen(home));
    }

    @Test
    public void loggedInShowsTheUserAndOpensTheOrders() {
        // Logging in happens before meTab, so the tab is built with the user already signed in.
        TestAppApplication.login("13800000000", "123456");
        HomeActivity home = TestAppApplication.meTab();
        // The membership line fills in only once the user data has arrived, so the test waits for
        // its 会员有效期至 prefix before checking the name.
        TestAppApplication.await(() -> ((TextView) home.findViewById(R.id.tv_mine_vip)).getText().toString()
                .startsWith("会员有效期至"));
        assertTrue(((TextView) home.findViewById(R.id.tv_mine_name)).getText().length() > 0);
        home.findViewById(R.id.sb_mine_order).performClick();
        assertEquals(BookOrderActivity.class.getName(), nextScreen(home));
    }
}
