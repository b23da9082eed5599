/*
 * Tests the splash screen. On first launch it shows an agreement dialog whose accept button stores
 * the agreement flag through HawkUtil and starts a countdown to Home. Declining closes the screen
 * and stores nothing. A stored agreement lets the skip button open Home at once. A launcher start
 * on a screen that is not the task root finishes at once.
 */
package com.bravavan.lwmorelink.module.ui.activity.welcome;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.utils.HawkUtil;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1: the splash screen, its agreement dialog and the countdown to Home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static String nextScreen(SplashActivity splash) {
        // Robolectric records started intents instead of starting them. This reads and removes the
        // next one, returning its class name, or null if nothing was started.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void acceptingTheAgreementStartsTheCountdownToHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_ty).performClick();
        assertEquals("1", HawkUtil.getInstance().getSaveData(HawkUtil.agreement));
        // After 2 seconds nothing has been started, and after 4 more (6 in all) Home has been. So
        // the countdown ends somewhere between those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(nextScreen(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(HomeActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
        assertTrue(splash.isFinishing());
        assertNull(HawkUtil.getInstance().getSaveData(HawkUtil.agreement));
    }

    @Test
    public void skipOpensHomeAtOnceOnceAgreed() {
        // With the flag already stored, the test can tap skip right away.
        HawkUtil.getInstance().saveData(HawkUtil.agreement, "1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.stepTv).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherIconOverAnOpenAppClosesTheNewSplash() {
        ActivityController<SplashActivity> launch = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Marking the activity as not the task root before setup means that onCreate sees it
        // launched from the launcher on top of a running task.
        shadowOf(launch.get()).setIsTaskRoot(false);
        assertTrue(launch.setup().get().isFinishing());
    }
}
