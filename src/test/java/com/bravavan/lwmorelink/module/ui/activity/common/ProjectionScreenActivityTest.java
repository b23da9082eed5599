/*
 * Drives casting from a video collection and from the picture-book reader against a simulated
 * device search. Before each test the device property names two devices, MediaPlayer sources
 * report a 60-second length, and the seeded account logs in; afterwards the property is cleared.
 * chooseDevice waits for a device name in the latest dialog and taps its list row. castsTo opens
 * the projection screen that was started, checks its device label and the cast log line, then
 * closes it.
 */
package com.bravavan.lwmorelink.module.ui.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsReadActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.ReaderActivity;
import com.bravavan.lwmorelink.module.ui.activity.video.VideoCollectionActivity;
import com.hjq.bar.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** V2: casting to a device that the search finds, from a video collection and from the reader; the projection screen. */
@RunWith(RobolectricTestRunner.class)
public class ProjectionScreenActivityTest {

    @Before
    public void twoDevicesNearby() {
        // The device search reports these comma-separated names.
        System.setProperty("lelink.devices", "客厅电视,卧室电视");
        // MediaInfo takes the duration and the preparation delay: 60000 ms long and ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        TestAppApplication.login("13800000001", "123456");
    }

    @After
    public void noDevices() {
        // Cleared so tests outside this class see no devices.
        System.clearProperty("lelink.devices");
    }
    /** Waits for the search in the shown dialog to list the device (it answers a moment later), then taps its row. */
    private static void chooseDevice(String name) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestAppApplication.await(() -> {
            // Each poll moves the looper clock forward 100 ms, so the search's delayed answer is
            // posted; a plain idle would not run tasks still in the future.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return TestAppApplication.withText(dialog, name) != null;
        });
        View row = TestAppApplication.withText(dialog, name);
        // Climbs to the direct child of the RecyclerView, which is the row taking the tap; the
        // name must lie inside a RecyclerView.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Lets the choice take effect on the main looper.
        TestAppApplication.settle(100);
    }

    /** Opens the projection screen that the activity started, and checks what it casts to which device. */
    private static void castsTo(Activity from, String device, String url) {
        ProjectionScreenActivity projection = TestAppApplication.next(from, ProjectionScreenActivity.class);
        assertEquals(device, ((TextView) projection.findViewById(R.id.tv_device)).getText().toString());
        // The cast is seen only through this log line, which must name the url, type 102 and the
        // device.
        assertTrue(ShadowLog.getLogsForTag("LelinkSourceSDK").stream()
                .anyMatch(log -> log.msg.startsWith("would cast " + url + " (type 102) to " + device)));
        // Tapping this view closes the projection screen, so it must be finishing.
        projection.findViewById(R.id.tv_tc_tp).performClick();
        assertTrue(projection.isFinishing());
    }

    @Test
    public void collectionCastsTheCurrentVideoToTheChosenDevice() {
        VideoCollectionActivity collection = Robolectric.buildActivity(VideoCollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoCollectionActivity.class).putExtra("id", "6")).setup().get();
        // Waiting for the first episode's title makes sure the list has loaded before the cast
        // button is tapped.
        TestAppApplication.await(() -> TestAppApplication.withText(collection.getWindow().getDecorView(), "第1集 小星星") != null);
        ((TitleBar) collection.findViewById(R.id.title)).getRightView().performClick();
        chooseDevice("卧室电视");
        // The current video is the first record, so its videoUrl is the one expected in the cast.
        castsTo(collection, "卧室电视", TestAppApplication.server().records("videos").get(0).get("videoUrl").toString());
    }

    @Test
    public void collectionWithoutVideosClosesTheSearchAndCastsNothing() {
        VideoCollectionActivity collection = Robolectric.buildActivity(VideoCollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoCollectionActivity.class).putExtra("id", "1")).setup().get();
        // Collection "1" has no videos, so there is no text to wait for; a fixed pause lets its
        // reply arrive.
        TestAppApplication.settle(500);
        ((TitleBar) collection.findViewById(R.id.title)).getRightView().performClick();
        chooseDevice("卧室电视");
        // Choosing a device closes the dialog; nextScreen being null shows that no projection
        // screen was started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(TestAppApplication.nextScreen(collection));
    }

    @Test
    public void readerCastsTheBooksProjectionVideo() {
        PictureBooksDetailsReadActivity details = Robolectric.buildActivity(PictureBooksDetailsReadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PictureBooksDetailsReadActivity.class).putExtra("id", "1")).setup().get();
        TestAppApplication.await(() -> TestAppApplication.withText(details.getWindow().getDecorView(), "开心的小怪兽") != null);
        // The book's pages load only after its detail.
        TestAppApplication.settle(500); // the book's pages follow its detail
        details.findViewById(R.id.img_play).performClick();
        ReaderActivity reader = TestAppApplication.next(details, ReaderActivity.class);
        // The reader shows its cast button for this book.
        assertEquals(View.VISIBLE, reader.findViewById(R.id.img_tp).getVisibility());
        reader.findViewById(R.id.img_tp).performClick();
        chooseDevice("客厅电视");
        // The expected url is the first picture record's projectionVideoUrl.
        castsTo(reader, "客厅电视", TestAppApplication.server().records("pictures").get(0).get("projectionVideoUrl").toString());
    }
}
