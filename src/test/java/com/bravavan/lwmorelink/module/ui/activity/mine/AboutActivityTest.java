/*
 * Opens the about screen from Home's Me tab and checks its title, and checks that the page's
 * server request produced no toast.
 */
package com.bravavan.lwmorelink.module.ui.activity.mine;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A6: "about us", from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutOpensFromTheMeTabAndLoadsItsPage() {
        HomeActivity home = TestAppApplication.meTab();
        home.findViewById(R.id.sb_mine_about).performClick();
        // next takes the screen started by the row click on home, typed as an AboutActivity, so
        // the click must come first.
        AboutActivity about = TestAppApplication.next(home, AboutActivity.class);
        assertEquals("关于我们", about.getTitleBar().getTitle().toString());
        TestAppApplication.settle(500);
        // the page's request was answered: a failed one would be toasted
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
