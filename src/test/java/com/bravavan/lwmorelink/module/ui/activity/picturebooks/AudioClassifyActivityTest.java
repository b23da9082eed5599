/*
 * Drives the audio browsing screens end to end under Robolectric against the test server. It
 * inserts ten audio records of category 311 and logs in, then opens the category groups from
 * home's found tab and taps the first category. It checks that the category list grows from ten
 * rows to thirteen when paged, and that a row starts the audio details with its id extra. It then
 * starts the new-arrival screen directly and checks that a row there opens the same details
 * screen. The 2400dp-high screen qualifier gives each list room to lay out more rows at once.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.bravavan.lwmorelink.common.app.TestAppApplication.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** B4: the audio category groups, the paged audio list of one category, and new-arrival audio. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class AudioClassifyActivityTest {

    @Test
    public void audioGroupsLeadToThePagedAudioOfACategory() {
        // Builds ten records with ids 9401 to 9410, type 1 and category 311, titled 新儿歌1 to 新儿歌10.
        List<Map<String, Object>> songs = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> song = new HashMap<>();
            song.put("id", 9400L + i);
            song.put("type", 1L);
            song.put("confluenceTypeId", 311L);
            song.put("title", "新儿歌" + i);
            songs.add(song);
        }
        // The records go in before login and before home is built, so the first request for the
        // category already sees them; the try that follows makes sure they come out again.
        TestAppApplication.server().records("audios").addAll(songs);
        try {
            TestAppApplication.login("13800000001", "123456");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_found);
            click(home, "听绘本分类");
            AudioClassifyActivity groups = TestAppApplication.next(home, AudioClassifyActivity.class);
            assertEquals("听绘本分类", ((TitleBar) groups.findViewById(R.id.title)).getTitle().toString());
            RecyclerView groupList = groups.findViewById(R.id.recycler_view);
            // Before the list is laid out, the holder at adapter position 1 is null and the click
            // below would throw a NullPointerException, so the test waits until it exists.
            TestAppApplication.await(() -> groupList.findViewHolderForAdapterPosition(1) != null);
            // the first group's first category, shown by its cover alone
            groupList.findViewHolderForAdapterPosition(1).itemView.performClick();
            AudioListActivity category = TestAppApplication.next(groups, AudioListActivity.class);
            RecyclerView list = category.findViewById(R.id.recycler_view);
            // Ten rows before paging, the count of the inserted records.
            TestAppApplication.await(() -> list.getAdapter().getItemCount() == 10);

            ((SmartRefreshLayout) category.findViewById(R.id.refresh)).autoLoadMore(); // pull up for the next page
            // Advances the main looper's clock by two seconds so that the load-more started on the
            // line above can run before the new count is awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The second page adds three rows, thirteen in all.
            TestAppApplication.await(() -> list.getAdapter().getItemCount() == 13);
            click(category, "小星星");
            // getNextStartedActivity pops the intent that the row click started; that screen is
            // never built, and only its class and its id extra are checked.
            Intent audio = shadowOf(category).getNextStartedActivity();
            assertEquals(PictureBooksDetailsAudioReadActivity.class.getName(), audio.getComponent().getClassName());
            // The id extra is a string, "1" for the row titled 小星星.
            assertEquals("1", audio.getStringExtra("id"));

            // new-arrival audio opens from a panel item of type 15, which no seed panel holds: started as that item starts it
            NewArrivalAudioActivity.start(category, "321", "睡前故事");
            // The start call launched the screen from category, so its intent is the next one that
            // category started.
            NewArrivalAudioActivity arrivals = TestAppApplication.next(category, NewArrivalAudioActivity.class);
            click(arrivals, "月亮船");
            assertEquals(PictureBooksDetailsAudioReadActivity.class.getName(), TestAppApplication.nextScreen(arrivals));
        } finally {
            // Runs even when an assertion fails, so the server's audio records return to what they
            // held before the test.
            TestAppApplication.server().records("audios").removeAll(songs);
        }
    }
}
