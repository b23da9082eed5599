/*
 * Tests the age label on Home and the tabs it loads. Tapping the label opens a dialog listing four
 * ages; picking one closes the dialog and reloads the tabs. A stored birthday 42 months back
 * selects the 3-4 age, which the dialog marks by text color. openHome waits until both the label
 * and the tab titles match, because both arrive asynchronously.
 */
package com.bravavan.lwmorelink.module.ui.dialog;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.common.utils.HawkUtil;
import com.bravavan.lwmorelink.module.entry.LoginInfoEntry;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A7: the child's age on the home tab, chosen in AgeDialog or taken from the stored birthday. */
@RunWith(RobolectricTestRunner.class)
public class AgeDialogTest {

    /** Home, once its age label and that age's tabs are shown; the tab titles joined by "/". */
    private static HomeActivity openHome(String age, String tabs) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestAppApplication.await(() -> age.equals(text(home.findViewById(R.id.tv_age)))
                && tabs.equals(tabs(home.findViewById(R.id.tab_layout))));
        return home;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static String tabs(TabLayout layout) {
        // Joins the tab titles with "/": three tabs A, B and C give "A/B/C".
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < layout.getTabCount(); i++) {
            titles.append(i == 0 ? "" : "/").append(layout.getTabAt(i).getText());
        }
        return titles.toString();
    }

    /** The age dialog that tapping the age label opens, with its rows laid out. */
    private static RecyclerView openAgeDialog(HomeActivity home) {
        home.findViewById(R.id.tv_age).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The rows exist as child views only after a layout pass, which is forced here on a 1080
        // by 1920 area, so that getChildCount and getChildAt see them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void choosingAnAgeReloadsTheHomeTabs() {
        // With no stored birthday, Home opens on the first age and its three tabs.
        HomeActivity home = openHome("0-2岁", "推荐/绘本/儿歌");
        RecyclerView list = openAgeDialog(home);
        assertEquals(4, list.getChildCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Row 3 is the last age. Tapping it closes the dialog, and Home then shows that age and
        // its own tabs.
        list.getChildAt(3).performClick();
        assertFalse(dialog.isShowing());
        TestAppApplication.await(() -> "6岁以上".equals(text(home.findViewById(R.id.tv_age)))
                && "推荐/故事/动画".equals(tabs(home.findViewById(R.id.tab_layout))));
    }

    @Test
    public void theStoredBirthdayPicksTheAgeThatTheDialogMarks() {
        LoginInfoEntry user = TestAppApplication.login("13800000001", "123456");
        Calendar born = Calendar.getInstance();
        // 42 months back from today is three and a half years, which falls in the 3-4 age.
        born.add(Calendar.MONTH, -42);
        user.setBornDate(new SimpleDateFormat("yyyy-MM-dd").format(born.getTime()));
        // The changed user is stored through HawkUtil, which is where Home reads the birthday.
        HawkUtil.getInstance().saveData(HawkUtil.USER_INFO, user);
        HomeActivity home = openHome("3-4岁", "推荐/绘本/动画");
        RecyclerView list = openAgeDialog(home);
        // The row for the chosen age (index 1) has white text, while the other rows, such as index
        // 0, use 0xFF999999.
        assertEquals(home.getColor(R.color.white), ((TextView) list.getChildAt(1).findViewById(R.id.tv_age)).getCurrentTextColor());
        assertEquals(0xFF999999, ((TextView) list.getChildAt(0).findViewById(R.id.tv_age)).getCurrentTextColor());
    }
}
