/*
 * Drives the bookshelf tab of HomeActivity under Robolectric against the test server that
 * TestAppApplication exposes. Tests seed or delete server records and open book screens with the
 * intent the app sends. They then open the shelf and check that tapping each listed title starts
 * the right screen with the right extra. Opening a book this way is what puts it into the shelf's
 * history, as emptyShelfShowsTheBookReadOnReturn checks. Records added to the server are removed
 * in a finally block, so the data returns to what it was even when an assertion fails.
 */
package com.bravavan.lwmorelink.module.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsAudioReadActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsReadActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.ReaderCustomizedActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.CodeLoginActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import static com.bravavan.lwmorelink.common.app.TestAppApplication.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** R10: the bookshelf tab: collections, customised books and play history, behind a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class BookShelfFragmentTest {

    /**
     * Builds a fresh HomeActivity through setup to the resumed state, then selects the
     * bottom-navigation item home_message, which these tests treat as the shelf.
     */
    private static HomeActivity openShelf() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_message);
        return home;
    }

    /** Taps the item and gives the intent of the screen it opened, which must be of the type. */
    private static Intent open(HomeActivity home, String item, Class<?> type) {
        // The item is the visible title of the entry to tap.
        click(home, item);
        // getNextStartedActivity consumes the recorded intent, so this call sees only what the tap
        // started. A tap that starts nothing gives null, and the next line then throws.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens book 1 on the screen, with the intent the app sends, until the screen shows the book. */
    private static void see(Class<? extends Activity> screen, String description) {
        // Only the id extra "1" is sent, matching the extra the shelf and home items carry for
        // book 1 in these tests.
        Activity book = Robolectric.buildActivity(screen, new Intent().putExtra("id", "1")).setup().get();
        // Waits until the description shows the expected text, so the book has loaded before the
        // test goes on.
        TestAppApplication.await(() -> description.equals(((TextView) book.findViewById(R.id.tv_desc)).getText().toString()));
    }

    @Test
    public void loggedOutShelfAsksForLogin() {
        HomeActivity home = openShelf();
        // Logged out, the shelf shows a 去登录 entry, and tapping it must start CodeLoginActivity.
        click(home, "去登录");
        assertEquals(CodeLoginActivity.class.getName(), TestAppApplication.nextScreen(home));
    }

    @Test
    public void shelfShowsCollectionsCustomisedBooksAndEveryBookRead() {
        // The user id comes back as a string, but the collect record stores it as a Long, hence
        // the conversion.
        String user = TestAppApplication.login("13800000001", "123456").getId();
        Map<String, Object> collect = new HashMap<>();
        collect.put("userId", Long.valueOf(user));
        // This makes book 2 a collection of the user, which is why 好习惯养成记 below must open details
        // with id "2".
        collect.put("confluenceId", 2L);
        // The map is added to the server's own list. The finally block removes this same object.
        TestAppApplication.server().records("collects").add(collect);
        try {
            // picture 1 read, then audio 1 heard: two books that share an id
            see(PictureBooksDetailsReadActivity.class, "开心是黄色的");
            see(PictureBooksDetailsAudioReadActivity.class, "一闪一闪亮晶晶");

            HomeActivity home = openShelf();
            // Each call taps one shelf entry and checks both the screen started and its extra, in
            // this order: collection, customised book (passed by title, not id), picture history,
            // audio history.
            assertEquals("2", open(home, "好习惯养成记", PictureBooksDetailsActivity.class).getStringExtra("id"));
            assertEquals("宝宝的一天", open(home, "宝宝的一天", ReaderCustomizedActivity.class).getStringExtra("title"));
            assertEquals("1", open(home, "开心的小怪兽", PictureBooksDetailsReadActivity.class).getStringExtra("id"));
            // Picture book 1 and audio book 1 share id "1", yet both must be listed and each must
            // open its own kind of screen. The history therefore has to tell them apart by more
            // than the id.
            assertEquals("1", open(home, "小星星", PictureBooksDetailsAudioReadActivity.class).getStringExtra("id"));
        } finally {
            TestAppApplication.server().records("collects").remove(collect);
        }
    }

    @Test
    public void emptyShelfShowsTheBookReadOnReturn() {
        // A newly registered user, with any of its bookUsers records deleted, so the shelf starts
        // with nothing read.
        Long user = Long.valueOf(TestAppApplication.register("13900002001").getId());
        TestAppApplication.server().records("bookUsers").removeIf(book -> user.equals(book.get("userId")));
        // The controller is kept, unlike in openShelf, so that this same activity can later be
        // taken through stop and restart.
        ActivityController<HomeActivity> shelf = Robolectric.buildActivity(HomeActivity.class).setup();
        ((BottomNavigationView) shelf.get().findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_message);
        // Lets pending work run before looking for the empty-state text.
        TestAppApplication.settle(500);
        // withText must find a view showing 暂无数据, the empty-shelf text.
        assertNotNull(TestAppApplication.withText(shelf.get().getWindow().getDecorView(), "暂无数据"));

        see(PictureBooksDetailsReadActivity.class, "开心是黄色的");
        // The activity is not rebuilt, only stopped and resumed. The shelf must therefore pick up
        // the book read meanwhile on this return.
        shelf.pause().stop().restart().start().resume();
        TestAppApplication.settle(500);
        // The empty text must be gone now that one book has been read.
        assertNull(TestAppApplication.withText(shelf.get().getWindow().getDecorView(), "暂无数据"));
        assertEquals("1", open(shelf.get(), "开心的小怪兽", PictureBooksDetailsReadActivity.class).getStringExtra("id"));
    }
}
