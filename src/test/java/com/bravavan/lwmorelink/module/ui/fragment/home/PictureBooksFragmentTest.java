/*
 * Exercises the picture-book tab that HomeActivity shows first. The test waits for the age tabs to
 * load from the test server, then taps items by title and checks which screen each starts and with
 * which extra. Logged out, a book item leads to CodeLoginActivity; after a login, the same tap on
 * the still-open screen opens the book. The second test inserts a mini-program item into a panel
 * of the server's data, taps it and expects no screen to start. It then removes the item, so the
 * data stays as it was.
 */
package com.bravavan.lwmorelink.module.ui.fragment.home;

import android.content.Intent;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.AudioClassifyActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksClassifyActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsAudioActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsAudioReadActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsReadActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.CodeLoginActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** B1: the home picture-book tab, its age tabs and panels, and where each kind of item leads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class PictureBooksFragmentTest {

    /** Taps the item and gives the intent of the screen it opened, which must be of the type. */
    private static Intent open(HomeActivity home, String item, Class<?> type) {
        TestAppApplication.click(home, item);
        Intent next = shadowOf(home).getNextStartedActivity();
        // The tapped title is the failure message, so a failure names the item that went to the
        // wrong screen.
        assertEquals(item, type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void ageTabsShowPanelsWhoseItemsOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // The tabs come from the server, so the test waits until all three exist before reading
        // them.
        TestAppApplication.await(() -> tabs.getTabCount() == 3);
        // The age header starts at 0-2岁, and the first tab is 推荐.
        assertEquals("0-2岁", ((TextView) home.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        // Before the login, tapping a book opens the login screen instead of the book.
        open(home, "情绪小怪兽", CodeLoginActivity.class);

        // The same HomeActivity stays open, so the login must take effect for the next taps
        // without the screen being rebuilt.
        TestAppApplication.login("13800000001", "123456");
        // Books are passed by id, the category screen by its title, and the audio classify screen
        // by id "3".
        assertEquals("1", open(home, "情绪小怪兽", PictureBooksDetailsActivity.class).getStringExtra("id"));
        assertEquals("4", open(home, "经典儿歌精选", PictureBooksDetailsAudioActivity.class).getStringExtra("id"));
        assertEquals("1", open(home, "开心的小怪兽", PictureBooksDetailsReadActivity.class).getStringExtra("id"));
        assertEquals("1", open(home, "小星星", PictureBooksDetailsAudioReadActivity.class).getStringExtra("id"));
        assertEquals("情绪管理", open(home, "情绪管理", PictureBooksClassifyActivity.class).getStringExtra("title"));
        assertEquals("3", open(home, "听绘本", AudioClassifyActivity.class).getStringExtra("id"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void miniProgramItemWithAppAndPathOpensWithoutACrash() {
        // Takes the block list of the first panel on the server. Its fourth block gets the new
        // item below.
        List<Map<String, Object>> blocks = (List<Map<String, Object>>) TestAppApplication.server().records("panels").get(0).get("blockList");
        List<Map<String, Object>> today = (List<Map<String, Object>>) blocks.get(3).get("blockItemList");
        Map<String, Object> applet = new HashMap<>();
        // The values are put as Long, like the other numbers the server records hold. The siteUrl
        // has the two comma-separated parts the test name calls app and path.
        applet.put("type", 17L);
        applet.put("title", "小程序书城");
        applet.put("siteUrl", "gh_books,pages/index/index");
        // The item goes in at index 0, so it comes first in that block.
        today.add(0, applet);
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            TestAppApplication.click(home, "小程序书城");
            // The test passes as long as the tap neither crashes nor starts a screen in the app.
            assertNull(TestAppApplication.nextScreen(home)); // no WeChat here to open it in
        } finally {
            // The same map object is removed, so the block returns to its seeded items even after
            // a failure.
            today.remove(applet);
        }
    }
}
