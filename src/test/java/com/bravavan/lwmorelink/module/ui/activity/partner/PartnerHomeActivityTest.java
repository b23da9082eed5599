/*
 * Exercises PartnerHomeActivity: its summary figures, the invitation poster and its share button,
 * and the entries to the lead product, real-name check, bound users, extension and settlement
 * rules, plus paging of the bound user list. Most tests register a new user and add server records
 * before building the screen, so those records are present when the screen loads. The bound-users
 * test logs in an existing account instead. opens taps a view and returns the Intent it started
 * without building the target, while TestAppApplication.next is used where the started screen
 * itself must be checked.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.entry.BoundUserEntry;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.LeadMemberActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.RealNameAuthActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.SettlementRulesActivity;
import com.bravavan.lwmorelink.module.ui.adapter.BoundUserAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P1 and P5: the partner home's figures, its invitation poster and its entries; from it, bound users, extension and rules. */
@RunWith(RobolectricTestRunner.class)
public class PartnerHomeActivityTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view and gives the screen it starts; ButterKnife takes one click per turn of the main loop. */
    private static Intent opens(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Without this settle, a second call to opens in the same turn would lose its tap.
        // getNextStartedActivity takes the Intent off Robolectric's started queue, so each call
        // returns the screen started by its own tap.
        TestAppApplication.settle(50);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void partnerHomeShowsTheFiguresThePosterAndItsEntries() {
        Object me = TestAppApplication.register("13912000051").getId();
        // The commerce record with id 990511 is the one the product entry later passes to
        // LeadMemberActivity as the string extra "990511".
        TestAppApplication.server().records("commerces").add(new HashMap<>(Map.of("id", 990511L, "userId", me,
                "productTitle", "合伙人邀请 7天会员", "type", "0", "days", 7, "commission", "1.00")));
        HomeActivity home = TestAppApplication.meTab();
        home.findViewById(R.id.sb_mine_partner).performClick();
        PartnerHomeActivity partner = TestAppApplication.next(home, PartnerHomeActivity.class);
        // Waits on the balance so that the total, order and extension counts are read after the
        // summary has loaded.
        TestAppApplication.await(() -> text(partner, R.id.balanceAmount).equals("56.37"));
        assertEquals("71.34", text(partner, R.id.total_price));
        assertEquals("3", text(partner, R.id.order_count));
        assertEquals("0", text(partner, R.id.extension_count));

        // the invitation poster: shown small, then in the poster dialog, which hands it to WeChat
        ImageView small = partner.findViewById(R.id.img_small_poster);
        // The cast fails the test if the small view holds any other kind of drawable. The width
        // check pins the generated poster at 480 pixels.
        assertEquals(480, ((BitmapDrawable) small.getDrawable()).getBitmap().getWidth());
        small.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_one).performClick();
        // The share app is not installed under Robolectric, so the share button's visible outcome
        // is the not-installed toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // the balance and 提现 lead on in MyCommissionActivityTest and WithdrawWaysActivityTest
        Intent product = opens(partner, R.id.img_product);
        assertEquals(LeadMemberActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("990511", product.getStringExtra("id"));
        // The second call to opens returns the real-name screen, because the first call already
        // took the product Intent off the queue.
        assertEquals(RealNameAuthActivity.class.getName(), opens(partner, R.id.real_name_auth).getComponent().getClassName());
    }

    @Test
    public void boundUsersExtensionAndRulesPages() {
        // Logs in to an existing account rather than registering, because the assert below needs a
        // bound user that a fresh account would not have.
        TestAppApplication.login("13800000000", "123456");
        PartnerHomeActivity partner = Robolectric.buildActivity(PartnerHomeActivity.class).setup().get();
        partner.findViewById(R.id.extension_count).performClick();
        BoundUserActivity bound = TestAppApplication.next(partner, BoundUserActivity.class);
        BoundUserAdapter users = (BoundUserAdapter) ((RecyclerView) bound.findViewById(R.id.recycler_view)).getAdapter();
        // Polls the adapter count until the bound users arrive. The check then needs only one user
        // to match the nickname.
        TestAppApplication.await(() -> users.getCount() > 0);
        assertTrue(users.getData().stream().map(BoundUserEntry::getUserNick).anyMatch("乐乐妈妈"::equals));

        // Settles before each later tap on partner, as opens does, so the click is not lost.
        TestAppApplication.settle(50);
        partner.findViewById(R.id.img_invite).performClick();
        assertTrue(shadowOf(TestAppApplication.next(partner, ExtensionActivity.class).getWindow().getDecorView())
                .innerText().contains("如何推广"));
        TestAppApplication.settle(50);
        partner.findViewById(R.id.settle_rule).performClick();
        assertTrue(shadowOf(TestAppApplication.next(partner, SettlementRulesActivity.class).getWindow().getDecorView())
                .innerText().contains("提现需先完成实名认证"));
        // BindWechatActivity is built directly with an explicit Intent rather than reached by a
        // tap. Its text must say the channel is not open yet.
        Activity wechat = Robolectric.buildActivity(BindWechatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindWechatActivity.class)).setup().get();
        assertTrue(shadowOf(wechat.getWindow().getDecorView()).innerText().contains("微信提现暂未开放"));
    }

    @Test
    public void boundUsersLoadTheirNextPageOnPullUp() {
        Object me = TestAppApplication.register("13912000052").getId();
        // Eleven bound users with bind seconds 10 to 20 make one full page of 10 plus one row on
        // the next page.
        for (int i = 0; i < 11; i++) {
            TestAppApplication.server().records("users").add(new HashMap<>(Map.of("id", 990520L + i, "mobile", "139120005" + (20 + i),
                    "nick", "小读者" + i, "distributorId", me, "bindTime", "2024-01-01 10:00:" + (10 + i))));
        }
        PartnerHomeActivity partner = Robolectric.buildActivity(PartnerHomeActivity.class).setup().get();
        partner.findViewById(R.id.extension_count).performClick();
        BoundUserActivity bound = TestAppApplication.next(partner, BoundUserActivity.class);
        RecyclerView users = bound.findViewById(R.id.recycler_view);
        TestAppApplication.await(() -> users.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = bound.findViewById(R.id.refresh);
        refresh.autoLoadMore(); // pull up for the next page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestAppApplication.await(() -> users.getAdapter().getItemCount() == 11);
        // Index 10 holds 小读者0, the earliest bound, which shows the list is ordered by newest bind
        // first.
        assertEquals("小读者0", ((BoundUserAdapter) users.getAdapter()).getItem(10).getUserNick());
        // The extra second lets the footer close, leaving the state at None.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, refresh.getState());
    }
}
