/*
 * Opens SearchActivity with the keyword 小 while logged out. For each of its three result tabs in
 * turn, the test waits for rows, taps the first and expects CodeLoginActivity to start.
 */
package com.bravavan.lwmorelink.module.ui.fragment.search;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.search.SearchActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.CodeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Search results lead to a book only after a login, as every other way to a book does. */
@RunWith(RobolectricTestRunner.class)
public class SearchLoginGateTest {

    @Test
    public void loggedOutTapOnAnyResultTabAsksForLogin() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("keyWords", "小")).setup().get();
        ViewPager pager = search.findViewById(R.id.view_pager);
        // Pager page i is expected to hold an instance of tabs[i].
        Class<?>[] tabs = {SearchOneFragment.class, SearchTwoFragment.class, SearchThreeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // Selecting the page first makes the pager create that tab's fragment if it does not
            // exist yet.
            pager.setCurrentItem(i);
            Class<?> tab = tabs[i];
            // Fragments are found by class, because the fragment manager's list order need not
            // match the pager's.
            Fragment fragment = search.getSupportFragmentManager().getFragments().stream()
                    .filter(tab::isInstance).findFirst().get();
            RecyclerView rows = fragment.getView().findViewById(R.id.recycler_view);
            // The results arrive from the server later, so the test waits until the list has a
            // row.
            TestAppApplication.await(() -> rows.getChildCount() > 0);
            rows.getChildAt(0).performClick();
            Intent next = shadowOf(search).getNextStartedActivity();
            // The tab's class name is the failure message, so a failure names the tab.
            assertEquals(tab.getSimpleName(), CodeLoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
