/*
 * Tests the poster built on the share screen for book 1, the file it writes and the dialog that
 * shows it. The helper shown finds a visible dialog by one of its view ids, and textIn looks for
 * dark pixels in a rectangle of the poster. The first test runs with native graphics, so drawing
 * really happens. It deletes any old poster file, generates a new one, and waits until the poster
 * dialog shows and the wait dialog is gone. It then checks the width, the user's name area and
 * sharing. The second test points the avatar and the cover at an address that cannot be reached,
 * and checks that a poster is still made.
 */
package com.bravavan.lwmorelink.module.ui.activity.share;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.bravavan.lwmorelink.common.contact.KeyContact;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H2: the share screen makes the poster from the server's share art, shows it and hands it to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class SharePosterTest {

    /** The shown dialog with the view of that id, if any. */
    private static Dialog shown(int id) {
        // Robolectric keeps every dialog that was ever shown, so the isShowing check skips ones
        // already dismissed; the first match in list order is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Whether the poster shows text there: a dark pixel on the light share art. */
    private static boolean textIn(Bitmap poster, int left, int top, int right, int bottom) {
        // The rectangle is half-open: for 70, 134, 330, 162 it scans x 70 to 329 and y 134 to 161,
        // a 260 by 28 area.
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                // A red channel below 150 counts as dark: white (255) never matches, black (0)
                // does; the scan stops at the first hit.
                if (Color.red(poster.getPixel(x, y)) < 150) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void generatePosterMakesShowsAndSendsThePoster() {
        // Logs in so the poster has a user's name to draw.
        TestAppApplication.login("13800000001", "123456");
        PictureBooksDetailsActivity details = Robolectric.buildActivity(PictureBooksDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PictureBooksDetailsActivity.class).putExtra("id", "1")).setup().get();
        TestAppApplication.await(() -> ((TextView) details.findViewById(R.id.tv_title)).length() > 0);
        details.findViewById(R.id.tv_share).performClick();
        ShareActivity share = TestAppApplication.next(details, ShareActivity.class);
        File poster = new File(KeyContact.poster_path, "initPoster.png");
        // Deletes any poster left by an earlier run, so the width check below can only pass on a
        // freshly written file.
        poster.delete();

        share.findViewById(R.id.tv_generate_poster).performClick();
        // Generation is done when the poster dialog is visible and the wait dialog is not.
        TestAppApplication.await(() -> shown(R.id.img_poster_bg) != null && shown(R.id.tv_wait_message) == null);
        // the background asks the image service for 750 pixels wide; the poster takes its size
        assertEquals(750, BitmapFactory.decodeFile(poster.getPath()).getWidth());
        // The bitmap shown in the dialog must match the file's 750 pixel width.
        ImageView inDialog = shown(R.id.img_poster_bg).findViewById(R.id.img_poster_bg);
        assertEquals(750, ((BitmapDrawable) inDialog.getDrawable()).getBitmap().getWidth());
        // the book has a subtitle; the user's name still stands at the top, where a book's poster puts it
        assertTrue(textIn(((BitmapDrawable) inDialog.getDrawable()).getBitmap(), 70, 134, 330, 162));

        // The share button inside the poster dialog; with no WeChat present, the result is the
        // "not installed" toast.
        shown(R.id.img_poster_bg).findViewById(R.id.btn_share_one).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void posterLeavesOutACoverAndAnAvatarThatDoNotDownload() throws IOException {
        // no network reaches the user's avatar nor the book's cover
        String unreachable = "http://127.0.0.1:1/";
        // Registers a new user so that setting an unreachable avatar changes no other test's
        // account; the token is used for the server's update call that follows.
        String token = TestAppApplication.register("13921000021").getAccessToken();
        ((HttpURLConnection) new URL(System.getProperty("lwmorelink.server") + HttpContact.update_user_info
                + "?token=" + token + "&headImg=" + unreachable + "head.png").openConnection()).getResponseCode();
        PictureBooksDetailsActivity details = Robolectric.buildActivity(PictureBooksDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PictureBooksDetailsActivity.class).putExtra("id", "1")).setup().get();
        TestAppApplication.await(() -> ((TextView) details.findViewById(R.id.tv_title)).length() > 0);
        details.findViewById(R.id.tv_share).performClick();
        // Builds the share screen from the intent the details screen started, with the cover extra
        // replaced by the unreachable address.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                shadowOf(details).getNextStartedActivity().putExtra("imgCover", unreachable + "cover.png")).setup().get();
        // Lets the share screen's startup work run before the old poster is removed and a new one
        // is requested.
        TestAppApplication.settle(300);
        File poster = new File(KeyContact.poster_path, "initPoster.png");
        poster.delete();

        share.findViewById(R.id.tv_generate_poster).performClick();
        TestAppApplication.await(() -> shown(R.id.img_poster_bg) != null && shown(R.id.tv_wait_message) == null);
        // Even without the cover and the avatar, the poster is written at the full 750 pixel
        // width.
        assertEquals(750, BitmapFactory.decodeFile(poster.getPath()).getWidth());
    }
}
