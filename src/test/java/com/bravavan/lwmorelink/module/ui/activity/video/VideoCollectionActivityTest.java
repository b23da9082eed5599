/*
 * Tests video collections under Robolectric's media player shadow. The featured row on Home opens
 * a collection whose player starts the first episode and switches when another episode is tapped.
 * A member-only collection stays locked, showing an open-member dialog, until the user's
 * membership expiry is set on the server. Each test instance records every data source given to
 * the player in played, so tests compare them by index with the videoUrl of the server's videos
 * records.
 */
package com.bravavan.lwmorelink.module.ui.activity.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.OpenMemberActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.player.VideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** V1: featured video collections from Home, then one collection with its player and episodes; member videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoCollectionActivityTest {

    /** The addresses the media player is given; each plays for a minute. */
    private final List<DataSource> played = new ArrayList<>();

    {
        // The provider is set from an instance initializer, so each test's instance installs its
        // own and records into its own list. MediaInfo's second argument is the preparation delay,
        // here zero.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
    }
    private static boolean shows(Activity activity, String text) {
        return TestAppApplication.withText(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(Activity activity, String text) {
        // The text is on a view inside the list item, so the loop climbs to the child of the
        // RecyclerView so that the row's own click handler fires. It throws NullPointerException
        // if no view shows the text.
        View row = TestAppApplication.withText(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /**
     * The index is the record's position in the server's videos list.
     */
    private static String videoUrl(int index) {
        return TestAppApplication.server().records("videos").get(index).get("videoUrl").toString();
    }

    /**
     * Returns the latest dialog only while it is showing and holds the open-member button, and
     * null otherwise, so an old or different dialog does not count.
     */
    private static Dialog openMemberDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_open_member) != null ? dialog : null;
    }

    private static VideoCollectionActivity openCollection(String id) {
        VideoCollectionActivity collection = Robolectric.buildActivity(VideoCollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoCollectionActivity.class).putExtra("id", id)).setup().get();
        // Waits for the first episode's title, then settles so that the player has time to start.
        TestAppApplication.await(() -> shows(collection, "Lesson 1 Hello"));
        TestAppApplication.settle(700);
        return collection;
    }

    @Test
    public void featuredVideosOpenACollectionThatPlaysItsEpisodes() {
        TestAppApplication.login("13800000001", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestAppApplication.await(() -> shows(home, "精选视频"));
        tapRow(home, "精选视频");
        FeaturedVideosActivity featured = TestAppApplication.next(home, FeaturedVideosActivity.class);
        TestAppApplication.await(() -> shows(featured, "儿歌动画") && shows(featured, "英语启蒙动画"));

        tapRow(featured, "儿歌动画");
        VideoCollectionActivity collection = TestAppApplication.next(featured, VideoCollectionActivity.class);
        // the intro tab holds the collection's text, the video tab (selected) its episodes
        TestAppApplication.await(() -> shows(collection, "第2集 两只老虎") && shows(collection, "三集欢快的儿歌动画。"));
        TestAppApplication.settle(700);
        // Tab position 1 is the video tab.
        assertEquals(1, ((TabLayout) collection.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertTrue(shows(collection, "立即播放"));
        VideoView player = collection.findViewById(R.id.video_view);
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        // The first source given to the player is the first video record.
        assertEquals(DataSource.toDataSource(videoUrl(0)), played.get(0));

        tapRow(collection, "第2集 两只老虎");
        // Tapping the second episode restarts the player, and its source is recorded as the second
        // entry.
        TestAppApplication.await(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertEquals(DataSource.toDataSource(videoUrl(1)), played.get(1));
    }

    @Test
    public void memberVideosWaitForMembershipThenPlay() {
        String phone = "13900001101";
        TestAppApplication.register(phone);
        // Collection "7" is member-only: it shows the member label and the dialog, and nothing is
        // played.
        VideoCollectionActivity locked = openCollection("7");
        assertTrue(shows(locked, "会员免费看"));
        assertTrue(played.isEmpty());
        assertNotNull(openMemberDialog());
        openMemberDialog().findViewById(R.id.tv_open_member).performClick();
        // The dialog's button leads to the membership screen.
        assertEquals(OpenMemberActivity.class.getName(), TestAppApplication.nextScreen(locked));

        // membership begins at the server (a redeemed code, a claim or a payment); the Me tab then says so
        for (Map<String, Object> user : TestAppApplication.server().records("users")) {
            if (phone.equals(user.get("mobile"))) {
                user.put("vipExpireTime", "2099-12-31 23:59:59");
            }
        }
        HomeActivity home = TestAppApplication.meTab();
        // Waiting for the Me tab to show the date ensures that the app has refreshed the user
        // before the collection is reopened.
        TestAppApplication.await(() -> shows(home, "会员有效期至 2099-12-31 23:59:59"));

        // Clears the dialogs from the locked screen, so openMemberDialog can only find one that
        // the second screen shows.
        ShadowDialog.reset();
        VideoCollectionActivity open = openCollection("7");
        assertFalse(shows(open, "会员免费看"));
        assertNull(openMemberDialog());
        assertEquals(VideoView.STATE_PLAYING, ((VideoView) open.findViewById(R.id.video_view)).getCurrentPlayState());
        // The record at index 3 is the first episode played, and it is the player's first source
        // because the locked screen played nothing.
        assertEquals(DataSource.toDataSource(videoUrl(3)), played.get(0));
    }
}
