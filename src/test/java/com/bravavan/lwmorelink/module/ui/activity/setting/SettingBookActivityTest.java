/*
 * Tests the settings screen reached from the Me tab of the home screen. Each test opens it through
 * openSettings and taps with tap, which idles the main looper after each click. That way dialogs
 * and toasts posted by one tap exist before the next step. One test fills the cache, clears it,
 * checks the update toast, and opens an agreement in the browser screen. Another shows that
 * cancelling the logout dialog keeps the login, while confirming it clears login, user info and
 * play records. The last shows that a logged-out user sees no logout item and is sent to code
 * login.
 */
package com.bravavan.lwmorelink.module.ui.activity.setting;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.common.datasource.LoginSource;
import com.bravavan.lwmorelink.common.datasource.PlayRecordSource;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.module.entry.PlayRecordEntry;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.CodeLoginActivity;
import com.bravavan.lwmorelink.module.ui.demo.activity.BrowserActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.widget.layout.SettingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A6: the settings hub from the Me tab: cache, update check, agreements and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingBookActivityTest {

    /**
     * Selects the Me tab before clicking its settings entry, as a user would, then returns the
     * settings screen that was started.
     */
    private static SettingBookActivity openSettings(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_me);
        home.findViewById(R.id.sb_mine_setting).performClick();
        return TestAppApplication.next(home, SettingBookActivity.class);
    }

    /** Taps a view and lets the main thread run, as between two taps of a user. */
    private static void tap(View view) {
        view.performClick();
        // Runs everything already queued on the main thread, such as a dialog's show or a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String right(SettingBookActivity settings, int id) {
        // String.valueOf turns a null right text into "null", so the comparisons below never
        // throw.
        return String.valueOf(((SettingBar) settings.findViewById(id)).getRightText());
    }

    @Test
    public void clearTheCacheCheckForUpdatesAndReadTheAgreement() throws IOException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Writes 4096 bytes into the cache directory before settings open, so the shown cache size
        // cannot start at "0.00K".
        Files.write(new File(home.getCacheDir(), "page.bin").toPath(), new byte[4096]);
        SettingBookActivity settings = openSettings(home);
        assertNotEquals("0.00K", right(settings, R.id.sb_setting_cache));
        tap(settings.findViewById(R.id.sb_setting_cache));
        // Clearing finishes after the tap returns, so the test waits for the label to read
        // "0.00K".
        TestAppApplication.await(() -> "0.00K".equals(right(settings, R.id.sb_setting_cache)));

        tap(settings.findViewById(R.id.sb_version));
        // The update check answers later; this toast says the app is already the latest version.
        TestAppApplication.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        tap(settings.findViewById(R.id.xy_1));
        assertEquals(BrowserActivity.class.getName(), TestAppApplication.nextScreen(settings));
    }

    @Test
    public void logOutOnlyOnceConfirmed() {
        // Logs in and saves a play record first, so that logging out has data to clear.
        TestAppApplication.login("13800000000", "123456");
        PlayRecordSource.saveData(new PlayRecordEntry());
        // Keeps the controller so the home screen can be paused and resumed after logout.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        SettingBookActivity settings = openSettings(home.get());
        tap(settings.findViewById(R.id.sb_setting_exit));
        // Cancel in the confirmation dialog must leave the user logged in.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_cancel));
        assertTrue(LoginSource.isLogin());

        tap(settings.findViewById(R.id.sb_setting_exit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认要退出登录吗？", ((TextView) confirm.findViewById(R.id.tv_message_message)).getText().toString());
        tap(confirm.findViewById(R.id.tv_ui_confirm));
        assertEquals("已退出", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        assertNull(LoginSource.getLoginInfo());
        assertNull(UserInfoSource.getUserInfo());
        // Either no play records or an empty list counts as cleared.
        assertTrue(PlayRecordSource.getData() == null || PlayRecordSource.getData().isEmpty());
        // Pausing and resuming makes the Me page refresh and show the logged-out label.
        home.pause().resume();
        assertEquals("点击登录", ((TextView) home.get().findViewById(R.id.tv_mine_name)).getText().toString());
    }

    @Test
    public void loggedOutSettingsHideLogOutAndAskForLogin() {
        // This test never logs in, so settings open in the logged-out state.
        SettingBookActivity settings = openSettings(Robolectric.buildActivity(HomeActivity.class).setup().get());
        assertEquals(View.GONE, settings.findViewById(R.id.sb_setting_exit).getVisibility());
        tap(settings.findViewById(R.id.myInfo));
        assertEquals(CodeLoginActivity.class.getName(), TestAppApplication.nextScreen(settings));
    }
}
