/*
 * Checks collecting against the test server's collects records. Four detail screens are each
 * opened by id, and their collect button is tapped twice; the left icon and the count of matching
 * server records are checked after each tap, and the book's title on home is tapped between the
 * two taps. A tap made while logged out must open the login screen and add no record. Collecting
 * from the screen that follows reading a collection must record the book that was read, not the
 * collection. Helpers open a screen with the id extra, read which resource an icon was built from,
 * and fake a page-turning drag.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.CodeLoginActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** R6: collect and uncollect on the five screens that offer it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class CollectTest {

    /** How many collects the server holds of this user for this book. */
    private static long collects(String userId, String key, long id) {
        // Matches the id with Long.equals, so the stored field must be a Long: a record holding
        // the Integer 1 would not count as id 1. The user id is compared as a string, whatever
        // type the record stores it in.
        return TestAppApplication.server().records("collects").stream()
                .filter(c -> userId.equals(String.valueOf(c.get("userId"))) && Long.valueOf(id).equals(c.get(key))).count();
    }

    /** Opens the screen with the intent the app sends for the book, and lets it load. */
    private static <T extends Activity> T open(Class<T> screen, String id) {
        // The id travels as a string extra; the screen is fully set up before settle is given a
        // second.
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup().get();
        TestAppApplication.settle(1000);
        return activity;
    }

    /** The resource an icon of the view was loaded from: 0 left, 1 top. */
    private static int icon(Activity screen, int view, int side) {
        // getCompoundDrawables returns the left, top, right and bottom drawables in that order;
        // the shadow reports the resource id each was created from, so the collect state is read
        // without comparing images.
        return shadowOf(((TextView) screen.findViewById(view)).getCompoundDrawables()[side]).getCreatedFromResId();
    }

    /** Drags the page leftwards across the view, as a finger turning a page. */
    private static void turnPage(View view) {
        // Each event takes its time from this one uptime value.
        long time = SystemClock.uptimeMillis();
        // The drag runs along the vertical middle of the view.
        float y = view.getHeight() / 2f, x = view.getWidth() * 0.9f;
        // Puts the finger down at 90% of the width, x 900 on a view 1000 px wide.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves, 20 ms apart, each 15% of the width further left: 750, 600, 450, 300 and
            // 150 on a view 1000 px wide.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, x - i * view.getWidth() * 0.15f, y, 0));
        }
        // Lifts at 120 ms at 15% of the width (0.9 - 0.75), where the last move ended.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x - view.getWidth() * 0.75f, y, 0));
        // The event times are only stamps; idling the main looper for a second lets the page turn
        // animate and any posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void detailScreensCollectAndUncollect() {
        // The collect records are matched against the id of the user this login returns.
        String user = TestAppApplication.login("13800000001", "123456").getId();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_message);
        // Each row holds the screen class, the collect record's field that holds the id, the id as
        // a Long, and the title home shows once the item is collected.
        Object[][] screens = {{PictureBooksDetailsActivity.class, "confluenceId", 1L, "情绪小怪兽"},
                {PictureBooksDetailsAudioActivity.class, "confluenceId", 4L, "经典儿歌精选"},
                {PictureBooksDetailsReadActivity.class, "pictureId", 1L, "开心的小怪兽"},
                {PictureBooksDetailsAudioReadActivity.class, "audioId", 1L, "小星星"}};
        for (Object[] screen : screens) {
            // Unchecked cast of the row's class; the Long id goes in as a string extra, "1" for
            // 1L.
            Activity details = open((Class<? extends Activity>) screen[0], String.valueOf(screen[2]));
            String key = (String) screen[1];
            long id = (Long) screen[2];
            // Each screen starts uncollected; index 0 is the left drawable.
            assertEquals(R.mipmap.icon_collect_unselect, icon(details, R.id.tv_collect, 0));
            details.findViewById(R.id.tv_collect).performClick();
            TestAppApplication.await(() -> icon(details, R.id.tv_collect, 0) == R.mipmap.icon_collect_select);
            // Exactly one matching record, so a single tap must not write twice.
            assertEquals(1, collects(user, key, id));
            TestAppApplication.click(home, (String) screen[3]); // the bookshelf reloads and shows the book
            details.findViewById(R.id.tv_collect).performClick();
            TestAppApplication.await(() -> icon(details, R.id.tv_collect, 0) == R.mipmap.icon_collect_unselect);
            // No record matches any more; the filter ignores every field but user and id, so the
            // record itself is gone.
            assertEquals(0, collects(user, key, id));
        }
    }

    @Test
    public void collectingWhileLoggedOutAsksForLogin() {
        // No login comes before this open, so the tap is made while logged out.
        PictureBooksDetailsActivity details = open(PictureBooksDetailsActivity.class, "1");
        // Counts every collect record of any user before the tap, so that a write for any account
        // would show.
        int collects = TestAppApplication.server().records("collects").size();
        details.findViewById(R.id.tv_collect).performClick();
        assertEquals(CodeLoginActivity.class.getName(), TestAppApplication.nextScreen(details));
        // Gives any request the tap might have sent 300 ms to reach the server before the count is
        // compared.
        TestAppApplication.settle(300);
        assertEquals(collects, TestAppApplication.server().records("collects").size());
    }

    @Test
    public void afterReadingACollectionTheBookReadIsCollected() {
        // This test logs in with 13800000000, unlike the other tests in this class.
        String user = TestAppApplication.login("13800000000", "123456").getId();
        // Collection 3, whose read button starts the reader.
        PictureBooksDetailsActivity details = open(PictureBooksDetailsActivity.class, "3");
        TestAppApplication.click(details, "立即阅读");
        ReaderActivity reader = TestAppApplication.next(details, ReaderActivity.class);
        View pages = ((ViewGroup) reader.findViewById(R.id.frameLayout)).getChildAt(0);
        // Three turns are expected to go past the last page and start the after-reading screen.
        for (int turn = 0; turn < 3; turn++) {
            turnPage(pages);
        }
        FinishWithActivity finish = TestAppApplication.next(reader, FinishWithActivity.class);

        TestAppApplication.click(finish, "收藏");
        // On this screen the collect icon is the top drawable, index 1.
        TestAppApplication.await(() -> icon(finish, R.id.tv_is_collect, 1) == R.mipmap.icon_collect_select);
        // The record holds picture 8, the book that was read, while none holds collection 3.
        assertEquals(1, collects(user, "pictureId", 8));
        assertEquals(0, collects(user, "pictureId", 3));
        TestAppApplication.click(finish, "收藏");
        // Once uncollected the icon becomes icon_share_collect, not the unselect icon that the
        // detail screens use.
        TestAppApplication.await(() -> icon(finish, R.id.tv_is_collect, 1) == R.mipmap.icon_share_collect);
        assertEquals(0, collects(user, "pictureId", 8));
    }
}
