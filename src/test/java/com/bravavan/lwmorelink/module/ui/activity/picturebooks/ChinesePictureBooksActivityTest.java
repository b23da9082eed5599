/*
 * Walks from home's classify image into the picture-book category groups and on into one category.
 * It inserts ten collections of category 211, checks the category screen's title, and pages the
 * list from ten rows to eleven. It then checks that tapping a collection by its title starts the
 * collection details with id "1". The inserted records are removed in a finally block, so the
 * server's collections are left as they were.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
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

/** B3: the picture-book category groups, then the collections of one category, paged. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ChinesePictureBooksActivityTest {

    @Test
    public void categoryGroupsLeadToThePagedCollectionsOfACategory() {
        // Builds ten records with ids 9301 to 9310, type 0 and category 211.
        List<Map<String, Object>> books = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> book = new HashMap<>();
            book.put("id", 9300L + i);
            book.put("type", 0L);
            book.put("confluenceTypeId", 211L);
            book.put("title", "情绪绘本" + i);
            books.add(book);
        }
        TestAppApplication.server().records("confluences").addAll(books);
        try {
            TestAppApplication.login("13800000001", "123456");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // The classify image is tapped on home's default tab; no tab is selected first.
            home.findViewById(R.id.img_classify).performClick();
            ChinesePictureBooksActivity groups = TestAppApplication.next(home, ChinesePictureBooksActivity.class);
            RecyclerView groupList = groups.findViewById(R.id.recycler_view);
            // Before layout the holder at position 1 is null and the click below would throw, so
            // the test waits for it.
            TestAppApplication.await(() -> groupList.findViewHolderForAdapterPosition(1) != null);
            // the first group's first category, shown by its cover alone
            groupList.findViewHolderForAdapterPosition(1).itemView.performClick();
            PictureBooksChildActivity category = TestAppApplication.next(groups, PictureBooksChildActivity.class);
            assertEquals("情绪管理", ((TitleBar) category.findViewById(R.id.title)).getTitle().toString());
            RecyclerView list = category.findViewById(R.id.recycler_view);
            // Ten rows before paging, the count of the inserted records.
            TestAppApplication.await(() -> list.getAdapter().getItemCount() == 10);

            ((SmartRefreshLayout) category.findViewById(R.id.refresh)).autoLoadMore(); // pull up for the next page
            // Moves the main looper's clock on by two seconds so that the load-more can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The second page adds one row, eleven in all.
            TestAppApplication.await(() -> list.getAdapter().getItemCount() == 11);
            click(category, "情绪小怪兽");
            // Pops the started intent without building the screen; only its class and id extra are
            // checked.
            Intent details = shadowOf(category).getNextStartedActivity();
            assertEquals(PictureBooksDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals("1", details.getStringExtra("id"));
        } finally {
            // Runs even when an assertion fails, leaving the server's collections as they were
            // before the test.
            TestAppApplication.server().records("confluences").removeAll(books);
        }
    }
}
