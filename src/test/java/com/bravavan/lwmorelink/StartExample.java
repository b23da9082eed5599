/*
 * The test needs no assertions: it fails only if a step throws or a lookup comes back null. The
 * flow sets up the splash screen and prints its latest dialog, clicks that dialog's accept view,
 * and advances the main looper's clock. It then builds Home from the intent the splash recorded,
 * runs the looper again and prints Home's visible text. The shared printing walks the view tree
 * depth-first, and the screenshot draws the laid-out decor view into a bitmap.
 */
package com.bravavan.lwmorelink;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.welcome.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as the host: the replacement server runs in this JVM, the
 * launcher activity starts, the agreement is accepted, the countdown opens Home, and each screen's
 * text is printed (with a screenshot under target/). Run: see README, "Start".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        // TestAppApplication sets this property when the server starts, so the printed address
        // carries the port it was given at random.
        System.out.println("server: " + System.getProperty("lwmorelink.server"));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The agreement must be the dialog shown last during setup; any later dialog would be
        // printed and clicked instead.
        Dialog agreement = ShadowDialog.getLatestDialog();
        print("Splash, agreement dialog", agreement.getWindow().getDecorView());
        agreement.findViewById(R.id.tv_ty).performClick();
        // idleFor moves the paused main looper's clock forward six seconds and runs every delayed
        // task that falls due, which lets the countdown start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // getNextStartedActivity takes the intent the splash recorded, so Home is built with
        // whatever extras the splash put in it.
        Activity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // Runs the looper for two seconds of real time so replies from Home's requests reach the
        // screen before it is printed.
        TestAppApplication.settle(2000);
        print("Home", home.getWindow().getDecorView());
        screenshot(home, new File(System.getProperty("screenshot.dir", "target"), "start-home.png"));
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        dump(root);
    }

    private static void dump(View view) {
        // A view that is not VISIBLE (INVISIBLE or GONE) is skipped together with all its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are left out, so only shown words are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view; createBitmap throws if either side is zero.
        // Real drawing depends on the NATIVE graphics mode set on the class.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
