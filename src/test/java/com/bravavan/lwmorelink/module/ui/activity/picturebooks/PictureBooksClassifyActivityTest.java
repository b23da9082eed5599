/*
 * Opens the collections of one type from the 睡前故事 entry on home's found tab, and checks the title,
 * the paging and what a tap opens. It inserts ten type 2 records of category 321, awaits ten rows,
 * then loads one more page to reach eleven. A tap on a type 2 row must show a toast, while the row
 * 晚安故事 must open the audio collection details. The inserted records are removed in a finally block
 * whatever the outcome.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.bravavan.lwmorelink.common.app.TestAppApplication.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** B5: the collections of one type, paged, each opening by its kind. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class PictureBooksClassifyActivityTest {

    @Test
    public void collectionsOfATypeArePagedAndOpenByKind() {
        // Builds ten type 2 records with ids 9501 to 9510, titled 晚安动画1 to 晚安动画10, in category
        // 321.
        List<Map<String, Object>> cartoons = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> cartoon = new HashMap<>();
            cartoon.put("id", 9500L + i);
            cartoon.put("type", 2L);
            cartoon.put("confluenceTypeId", 321L);
            cartoon.put("title", "晚安动画" + i);
            cartoons.add(cartoon);
        }
        // The records go in before login and home so that the first request for the list sees
        // them.
        TestAppApplication.server().records("confluences").addAll(cartoons);
        try {
            TestAppApplication.login("13800000001", "123456");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_found);
            click(home, "睡前故事");
            PictureBooksClassifyActivity classify = TestAppApplication.next(home, PictureBooksClassifyActivity.class);
            assertEquals("睡前故事", ((TitleBar) classify.findViewById(R.id.title)).getTitle().toString());
            RecyclerView list = classify.findViewById(R.id.recycler_view);
            // Ten rows before paging, the count of the inserted records.
            TestAppApplication.await(() -> list.getAdapter().getItemCount() == 10);

            ((SmartRefreshLayout) classify.findViewById(R.id.refresh)).autoLoadMore(); // pull up for the next page
            // Moves the main looper's clock on by two seconds so that the load-more can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The second page adds one row, eleven in all.
            TestAppApplication.await(() -> list.getAdapter().getItemCount() == 11);
            // 晚安动画10 is one of the inserted type 2 records; the toast text is read right after.
            click(classify, "晚安动画10");
            assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
            click(classify, "晚安故事");
            // nextScreen is compared with a class name, so only which screen the row starts is
            // checked.
            assertEquals(PictureBooksDetailsAudioActivity.class.getName(), TestAppApplication.nextScreen(classify));
        } finally {
            // Runs even when an assertion fails, leaving the server's collections as they were
            // before the test.
            TestAppApplication.server().records("confluences").removeAll(cartoons);
        }
    }
}
