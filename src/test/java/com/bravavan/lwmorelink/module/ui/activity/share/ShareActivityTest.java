package com.bravavan.lwmorelink.module.ui.activity.share;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H1 and H3: sharing a book to a WeChat friend as a mini-program card, and the second share screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void shareToAFriendFetchesTheCoverAndSendsTheCard() {
        TestAppApplication.login("13800000001", "123456");
        PictureBooksDetailsActivity details = Robolectric.buildActivity(PictureBooksDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PictureBooksDetailsActivity.class).putExtra("id", "1")).setup().get();
        TestAppApplication.await(() -> ((TextView) details.findViewById(R.id.tv_title)).length() > 0);
        details.findViewById(R.id.tv_share).performClick();
        ShareActivity share = TestAppApplication.next(details, ShareActivity.class);
        assertEquals("乐乐妈妈", ((TextView) share.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals(share.getIntent().getStringExtra("tips").split(",").length,
                ((RecyclerView) share.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        share.findViewById(R.id.tv_share_friend).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the cover is fetched off the main thread; then the card goes to WeChat, which is not here
        TestAppApplication.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondShareScreenShowsItsPoster() {
        ShareNewActivity screen = Robolectric.buildActivity(ShareNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareNewActivity.class)).setup().get();
        ImageView poster = screen.findViewById(R.id.img);
        TestAppApplication.await(() -> poster.getDrawable() != null);
        // the poster takes the size of the share background, which the image service makes 750 pixels wide
        assertEquals(750, ((BitmapDrawable) poster.getDrawable()).getBitmap().getWidth());
    }
}
