/*
 * Checks the mall tab, reached by selecting home_found in HomeActivity's bottom navigation. After
 * a login, tapping each listed title must start the expected screen with the expected extra. The
 * second test takes the panel it treats as the mall's from the server's panels and inserts a
 * mini-program item at the front of its fourth block. It taps the item, expects no screen to
 * start, then removes the item in a finally block.
 */
package com.bravavan.lwmorelink.module.ui.fragment.home;

import android.content.Intent;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.ChinesePictureBooksActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsAudioActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsAudioReadActivity;
import com.bravavan.lwmorelink.module.ui.demo.activity.BrowserActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B2: the mall tab's panels and where their items lead. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ShoppingMallFragmentTest {

    /** Taps the item and gives the intent of the screen it opened, which must be of the type. */
    private static Intent open(HomeActivity home, String item, Class<?> type) {
        TestAppApplication.click(home, item);
        // Consumes the intent the tap started; a tap that starts nothing makes the next line throw
        // on null.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void mallPanelsOpenTheirItems() {
        // The login comes first; the picture-book tab's test shows that items lead to the login
        // screen while logged out.
        TestAppApplication.login("13800000001", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_found);

        // Audio books and audio-read books each pass their id; the 中文绘本 entry opens its list
        // screen with id "2".
        assertEquals("5", open(home, "晚安故事", PictureBooksDetailsAudioActivity.class).getStringExtra("id"));
        assertEquals("6", open(home, "星星的晚安", PictureBooksDetailsAudioReadActivity.class).getStringExtra("id"));
        assertEquals("2", open(home, "中文绘本", ChinesePictureBooksActivity.class).getStringExtra("id"));
        // 关于我们 opens the in-app browser. Only the end of the url extra is checked, so any server
        // host passes.
        assertTrue(open(home, "关于我们", BrowserActivity.class).getStringExtra("url").endsWith("/aiys/html/gywm"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void miniProgramItemWithAppAndPathOpensWithoutACrash() {
        // Ids are compared through Number, so the record may hold an Integer or a Long. get()
        // throws if no panel has id 29.
        Map<String, Object> mall = TestAppApplication.server().records("panels").stream()
                .filter(panel -> ((Number) panel.get("id")).intValue() == 29).findFirst().get();
        // The fourth block of that panel must exist, or get throws IndexOutOfBoundsException.
        List<Map<String, Object>> items = (List<Map<String, Object>>) ((List<Map<String, Object>>) mall.get("blockList")).get(3).get("blockItemList");
        Map<String, Object> applet = new HashMap<>();
        applet.put("type", 17L);
        applet.put("title", "小程序书城");
        applet.put("siteUrl", "gh_books,pages/index/index");
        items.add(0, applet);
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_found);
            TestAppApplication.click(home, "小程序书城");
            assertNull(TestAppApplication.nextScreen(home)); // no WeChat here to open it in
        } finally {
            // The same map object is removed, so the panel returns to its seeded items even after
            // a failure.
            items.remove(applet);
        }
    }
}
