/*
 * Drives HomeActivity under Robolectric to check three things: the bottom navigation moves the
 * pager, a second back press finishes the screen after a hint toast, and an optional version added
 * to the test server's "versions" records is offered in a dialog on the first Home entry but not
 * on the next. The update test finds its dialog by scanning the text of every shown dialog. It
 * removes the added record in a finally block, so later tests never see a pending version.
 */
package com.bravavan.lwmorelink.module.ui.activity.home;

import android.app.Dialog;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.common.datasource.GeneralUpdateSource;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S2 and S3: Home's four tabs, the double back press, and the update check on entering Home. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** The shown dialog that offers version 1.2.0, if any. */
    private static Dialog updateDialog() {
        // Scans every dialog Robolectric recorded as shown, not only the latest one, because Home
        // may show other dialogs. A dialog matches when its rendered window text contains the
        // version string.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!shadowOf(dialog.getWindow().getDecorView()).innerText().contains("1.2.0")) {
                continue;
            }
            return dialog;
        }
        // Null means no matching dialog was shown, and the second half of the update test relies
        // on that.
        return null;
    }

    @Test
    public void bottomNavigationDrivesTheFourTabs() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        BottomNavigationView navigation = home.findViewById(R.id.bv_home_navigation);
        assertEquals(4, pager.getAdapter().getCount());
        // Items are selected in reverse order, Me then message then found, so each one must map to
        // its own page index (3, 2, 1) rather than merely advance the pager.
        navigation.setSelectedItemId(R.id.home_me);
        assertEquals(3, pager.getCurrentItem());
        navigation.setSelectedItemId(R.id.home_message);
        assertEquals(2, pager.getCurrentItem());
        navigation.setSelectedItemId(R.id.home_found);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        // The first press only shows the exit hint and leaves the activity running.
        assertEquals(home.getString(R.string.home_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // The second press comes with no clock advance after the first, so it falls inside
        // whatever window the hint opens. Idling the main looper for one second lets posted work
        // run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(home.isFinishing());
    }

    @Test
    public void optionalUpdateIsOfferedOncePerDay() {
        Map<String, Object> version = new HashMap<>();
        version.put("id", 2);
        version.put("productType", 2);
        version.put("versionNum", "1.2.0");
        version.put("upgradeType", 0);
        version.put("remark", "新增绘本");
        // The map is added to the server's list directly. The finally block removes this same
        // instance, so the version exists only for this test.
        TestAppApplication.server().records("versions").add(version);
        try {
            Robolectric.buildActivity(HomeActivity.class).setup();
            // The update check runs asynchronously, so await polls until its dialog appears.
            TestAppApplication.await(() -> updateDialog() != null);
            assertTrue(updateDialog().isShowing());
            assertEquals(1, GeneralUpdateSource.getList().size());
            updateDialog().dismiss();

            // Clearing Robolectric's record of shown dialogs is needed; otherwise updateDialog
            // would still find the first, dismissed dialog when the second Home is checked.
            ShadowDialog.reset();
            Robolectric.buildActivity(HomeActivity.class).setup();
            // settle gives the second Home time to run its own check. If no dialog appears within
            // 1500 ms, the once-per-day rule held.
            TestAppApplication.settle(1500);
            assertNull(updateDialog());
        } finally {
            TestAppApplication.server().records("versions").remove(version);
        }
    }
}
