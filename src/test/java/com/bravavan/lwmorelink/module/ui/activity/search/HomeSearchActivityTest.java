/*
 * Runs the picture-book search flow on the test application's server: a keyword typed in the
 * search screen opens a results screen whose three tabs list books, collections and audio books.
 * The first test adds ten books to the server's "pictures" records and logs in. It then checks
 * that blank input is refused, that the book tab pages, which details screen each tab opens, and
 * that the keyword comes back from the search history. The finally block takes the added books out
 * again. The second test checks that the results screen opens on the tab that has hits.
 */
package com.bravavan.lwmorelink.module.ui.activity.search;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsAudioReadActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsReadActivity;
import com.bravavan.lwmorelink.module.ui.fragment.search.SearchOneFragment;
import com.google.android.material.tabs.TabLayout;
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** B6: search by keyword, with history, and the results in three tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class HomeSearchActivityTest {

    /**
     * Fires the keyboard's search action instead of tapping a button, so the test takes the same
     * path as a user pressing the search key.
     */
    private static void search(HomeSearchActivity screen, String keyword) {
        EditText input = screen.findViewById(R.id.ed_content);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Robolectric draws no frames, so a tab's smooth page scroll would never end: the page turns at once. */
    private static void showTab(SearchActivity results, int tab) {
        ((ViewPager) results.findViewById(R.id.view_pager)).setCurrentItem(tab, false);
    }

    @Test
    public void keywordSearchShowsPagedResultsInThreeTabsAndIsRemembered() {
        // Ten books are added because the book tab is awaited first at a full page of 10 items,
        // then at 11 once the next page loads.
        List<Map<String, Object>> books = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> book = new HashMap<>();
            // Ids run from 9601 to 9610, so the book titled "星星绘本10" has id 9610, the id checked
            // after it is tapped.
            book.put("id", 9600L + i);
            book.put("type", 0L);
            book.put("title", "星星绘本" + i);
            books.add(book);
        }
        TestAppApplication.server().records("pictures").addAll(books);
        try {
            TestAppApplication.login("13800000001", "123456");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            click(home, "搜索绘本");
            HomeSearchActivity input = TestAppApplication.next(home, HomeSearchActivity.class);
            // No search has been made yet, so the history list is hidden; after a search the same
            // list is expected to be visible.
            assertEquals(View.GONE, input.findViewById(R.id.ry_record).getVisibility());
            // Two spaces count as empty: a toast asks for input and no screen starts.
            search(input, "  ");
            assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
            assertNull(TestAppApplication.nextScreen(input));

            // A single character is used, and every added title contains it.
            search(input, "星");
            SearchActivity results = TestAppApplication.next(input, SearchActivity.class);
            assertEquals("星", ((TextView) results.findViewById(R.id.tv_content)).getText().toString());
            // The book tab is found by its fragment type, so the test does not depend on the order
            // in which the manager holds the fragments.
            View bookTab = results.getSupportFragmentManager().getFragments().stream()
                    .filter(tab -> tab instanceof SearchOneFragment).findFirst().get().getView();
            RecyclerView list = bookTab.findViewById(R.id.recycler_view);
            // The list loads from the server off the main thread, so the test waits for the first
            // page instead of asserting at once.
            TestAppApplication.await(() -> list.getAdapter().getItemCount() == 10);
            ((SmartRefreshLayout) bookTab.findViewById(R.id.refresh)).autoLoadMore(); // pull up for the next page
            // Lets the delayed work queued by the load-more run on the main looper, so the second
            // page can arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            TestAppApplication.await(() -> list.getAdapter().getItemCount() == 11);
            click(results, "星星绘本10");
            Intent book = shadowOf(results).getNextStartedActivity();
            assertEquals(PictureBooksDetailsReadActivity.class.getName(), book.getComponent().getClassName());
            // The id is stored on the server as the long 9610, but the details screen receives it
            // as the string "9610".
            assertEquals("9610", book.getStringExtra("id"));

            // Tab 1 holds collections; "神奇的大自然" with id 3 is already part of the server's data,
            // not one of the added books.
            showTab(results, 1);
            click(results, "神奇的大自然");
            Intent collection = shadowOf(results).getNextStartedActivity();
            assertEquals(PictureBooksDetailsActivity.class.getName(), collection.getComponent().getClassName());
            assertEquals("3", collection.getStringExtra("id"));
            showTab(results, 2);
            click(results, "小星星");
            // nextScreen gives the class name of the screen just started, so an audio book is
            // expected to open its audio-read screen.
            assertEquals(PictureBooksDetailsAudioReadActivity.class.getName(), TestAppApplication.nextScreen(results));

            // Tapping the keyword box on the results screen goes back to the search input, this
            // time with the history filled.
            results.findViewById(R.id.tv_content).performClick();
            HomeSearchActivity again = TestAppApplication.next(results, HomeSearchActivity.class);
            assertEquals(View.VISIBLE, again.findViewById(R.id.ry_record).getVisibility());
            // Tapping a history entry searches again, passing the keyword to the results screen in
            // the "keyWords" extra.
            click(again, "星");
            assertEquals("星", TestAppApplication.next(again, SearchActivity.class).getIntent().getStringExtra("keyWords"));
        } finally {
            TestAppApplication.server().records("pictures").removeAll(books);
        }
    }

    @Test
    public void resultsOpenOnTheTabThatHasHits() {
        String[] keywords = {"神奇", "老虎"}; // only a collection, only an audio book
        // Tab 1 is paired with keywords[0] "神奇" and tab 2 with keywords[1] "老虎"; the keyword is
        // the assertion message, so a failure names the search.
        for (int tab = 1; tab <= 2; tab++) {
            // The search screen is built directly, with no login and no home screen.
            HomeSearchActivity input = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
            search(input, keywords[tab - 1]);
            SearchActivity results = TestAppApplication.next(input, SearchActivity.class);
            // Gives the results time to load and the screen time to move to the tab that has hits.
            TestAppApplication.settle(1000);
            assertEquals(keywords[tab - 1], tab, ((TabLayout) results.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        }
    }
}
