/*
 * Drives the profile screen under Robolectric and checks that edits and a picked avatar end up in
 * the logged-in user's record on the test server, whose "users" records are live mutable maps.
 * logIn finds that record by phone, snapshots a copy and then logs in; restoreTheUser writes the
 * snapshot back after each test, so later tests see the seeded profile again. The helpers read a
 * SettingBar's right-hand text, tap and drain the main looper, and fill the nickname dialog. They
 * rely on each dialog being the latest one shown when it is read.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.setting.SettingBookActivity;
import com.hjq.widget.layout.SettingBar;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A5: the profile (nickname, sex, birthday) and the avatar, saved at the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountDataActivityTest {

    /**
     * Must match the "mobile" of a seeded user who can log in with password "123456".
     */
    private static final String PHONE = "13800000001";
    /**
     * The server's own record map, not a copy, so saves made by the app show up here and the test
     * can assert on them directly.
     */
    private Map<String, Object> user;
    private Map<String, Object> saved;

    @Before
    public void logIn() {
        // Keeps the last record whose mobile matches; with no match user stays null and the
        // HashMap copy below throws NullPointerException.
        for (Map<String, Object> record : TestAppApplication.server().records("users")) {
            user = PHONE.equals(record.get("mobile")) ? record : user;
        }
        // Shallow snapshot taken before login, so every field the test changes can be written
        // back.
        saved = new HashMap<>(user);
        TestAppApplication.login(PHONE, "123456");
    }

    @After
    public void restoreTheUser() {
        // Clearing before putAll also drops keys the test added, and keeps the same map object
        // that the server's list holds.
        user.clear();
        user.putAll(saved);
    }

    /**
     * String.valueOf turns a missing right text into "null", so a comparison fails instead of
     * throwing.
     */
    private static String right(AccountDataActivity screen, int id) {
        return String.valueOf(((SettingBar) screen.findViewById(id)).getRightText());
    }

    /** Taps a view and lets the main thread run, as between two taps of a user. */
    private static void tap(View view) {
        view.performClick();
        // Running the posted tasks lets a dialog opened by the click exist before
        // ShadowDialog.getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setNickName(AccountDataActivity screen, String nick) {
        tap(screen.findViewById(R.id.item_nick_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_input_message)).setText(nick);
        tap(dialog.findViewById(R.id.tv_ui_confirm));
    }

    @Test
    public void editTheProfileFromSettings() {
        HomeActivity home = TestAppApplication.meTab();
        home.findViewById(R.id.sb_mine_setting).performClick();
        SettingBookActivity settings = TestAppApplication.next(home, SettingBookActivity.class);
        settings.findViewById(R.id.myInfo).performClick();
        AccountDataActivity profile = TestAppApplication.next(settings, AccountDataActivity.class);
        // The profile loads asynchronously; the expected values are the seeded user's nickname,
        // sex and birthday.
        TestAppApplication.await(() -> "乐乐妈妈".equals(right(profile, R.id.item_nick_name)));
        assertEquals("女", right(profile, R.id.item_sex));
        assertEquals("2021-03-15", right(profile, R.id.item_birthday));

        // The text is 11 characters written twice, 22 in all, which is over the 20-character
        // limit.
        setNickName(profile, "一个超过二十个字的昵称一个超过二十个字的昵称");
        profile.findViewById(R.id.btn_register_commit).performClick();
        TestAppApplication.await(() -> "昵称不能超过20个字".equals(ShadowToast.getTextOfLatestToast()));
        // A refused commit leaves the screen open for another try.
        assertFalse(profile.isFinishing());
        // Advances the main clock a second so delayed work from the refused commit runs before the
        // next edits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        setNickName(profile, "小乐");
        tap(profile.findViewById(R.id.item_sex));
        Dialog sex = ShadowDialog.getLatestDialog();
        ((ListView) sex.findViewById(R.id.lv_select_list)).performItemClick(null, 0, 0);
        tap(sex.findViewById(R.id.tv_ui_confirm));
        assertEquals("男", right(profile, R.id.item_sex));
        tap(profile.findViewById(R.id.item_birthday));
        tap(TestAppApplication.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        String birthday = right(profile, R.id.item_birthday);
        profile.findViewById(R.id.btn_register_commit).performClick();
        // The screen finishing marks that the save has completed.
        TestAppApplication.await(profile::isFinishing);
        assertEquals("小乐", user.get("nick"));
        assertEquals("0", user.get("sex"));
        assertEquals(birthday, user.get("bornDate"));
        // The locally cached user info must also carry the new birthday, not only the server.
        assertEquals(birthday, UserInfoSource.getUserInfo().getBornDate());
    }

    @Test
    public void pickedAvatarIsUploadedAndSavedWithTheProfile() throws IOException {
        // Opened directly, without navigation; the login from @Before still applies.
        AccountDataActivity profile = Robolectric.buildActivity(AccountDataActivity.class).setup().get();
        TestAppApplication.await(() -> "乐乐妈妈".equals(right(profile, R.id.item_nick_name)));
        tap(profile.findViewById(R.id.item_user_head));
        // Tapping the avatar must start a screen from the picture selector library.
        assertTrue(TestAppApplication.nextScreen(profile).startsWith("com.luck.picture.lib."));

        // The gallery screen can't list pictures here (no media store): it hands back the picked one.
        File picture = new File(profile.getCacheDir(), "head.png");
        // A seven-byte file that begins with the PNG signature; the upload only needs it to be
        // non-empty.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(picture.getPath());
        // Calls the library's static result listener directly, as the selector would on a pick.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        // Read right after onResult, the latest dialog is the upload progress dialog, and its
        // hiding marks the end of the upload.
        Dialog uploading = ShadowDialog.getLatestDialog();
        TestAppApplication.await(() -> !uploading.isShowing());
        List<Map<String, Object>> uploads = TestAppApplication.server().records("uploads");
        // The newest record in "uploads" is the file just sent.
        Object uploaded = uploads.get(uploads.size() - 1).get("name");

        // a second pick that the server refuses (an empty file) keeps the uploaded one
        tap(profile.findViewById(R.id.item_user_head));
        // Overwrites the same path with zero bytes and reuses the same LocalMedia for the second
        // pick.
        Files.write(picture.toPath(), new byte[0]);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        TestAppApplication.await(() -> "请选择文件".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        profile.findViewById(R.id.btn_register_commit).performClick();
        TestAppApplication.await(profile::isFinishing);
        // headImg must still end with the first upload's name, so the refused pick did not replace
        // it.
        assertTrue(String.valueOf(user.get("headImg")).endsWith("/files/" + uploaded));
    }
}
