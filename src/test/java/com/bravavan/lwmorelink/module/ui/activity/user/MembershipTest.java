/*
 * Checks two ways a user becomes a member and that the Me tab's VIP line then shows a validity
 * date. find walks the shown view tree depth first; shows and claimItem build on it to spot a text
 * or the banner that offers the free membership. The exchange test redeems a code as a fresh user.
 * The banner test starts logged out, claims the offer with a phone and SMS code, and ends logged
 * in as a member. click gives the main loop a turn after each tap.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.common.datasource.LoginSource;
import com.bravavan.lwmorelink.module.entry.BlockItemListEntry;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** M2 and M3: a redeemed exchange code and a claimed commerce offer make the user a member, as the Me tab then shows. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    /** The first shown view under the view that matches, or null. */
    private static View find(View view, Predicate<View> match) {
        // A view that is not shown cannot match, and neither can its children, since isShown also
        // checks the parents.
        if (view.isShown() && match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(Activity activity, String text) {
        // contentEquals compares with any CharSequence, including styled text.
        return find(activity.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null;
    }

    /** The item of the banner that offers 会员免费领, or -1. */
    private static int claimItem(View banner) {
        // The instanceof check sits in the loop condition, so any view that is not a Banner gives
        // -1; getRealCount leaves out the looping copies.
        for (int i = 0; banner instanceof Banner && i < ((Banner<?, ?>) banner).getRealCount(); i++) {
            if ("会员免费领".equals(((BlockItemListEntry) ((Banner<?, ?>) banner).getAdapter().getData(i)).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    private static String vipLine(Activity home) {
        return ((TextView) home.findViewById(R.id.tv_mine_vip)).getText().toString();
    }

    private static HomeActivity openMeTab() {
        HomeActivity home = TestAppApplication.meTab();
        // The not-member line means the user's data has loaded before the test acts.
        TestAppApplication.await(() -> "未开通会员".equals(vipLine(home)));
        return home;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // As with the other ButterKnife clicks, the main loop needs a turn before the next click
        // is taken.
        TestAppApplication.settle(100);
    }

    @Test
    public void exchangeCodeMakesTheUserAMember() {
        // A fresh user starts as a non-member.
        TestAppApplication.register("13900001201");
        HomeActivity home = openMeTab();
        home.findViewById(R.id.sb_mine_code).performClick();
        ExchangeCodeActivity exchange = TestAppApplication.next(home, ExchangeCodeActivity.class);

        click(exchange, R.id.btn_register_commit);
        // An empty code is refused before any request.
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        ((EditText) exchange.findViewById(R.id.codeCtx)).setText("HBMONTH0031");
        click(exchange, R.id.btn_register_commit);
        // The first code is refused by the server; the next one is redeemed.
        TestAppApplication.await(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) exchange.findViewById(R.id.codeCtx)).setText("HBMONTH0030");
        click(exchange, R.id.btn_register_commit);
        TestAppApplication.await(exchange::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The home screen behind updates its VIP line to the new validity date.
        TestAppApplication.await(() -> vipLine(home).startsWith("会员有效期至 "));
    }

    @Test
    public void homeBannerClaimsAMembershipForANewUser() {
        // Opened directly with nobody logged in, as for a new user.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The banner's items come from the server, so the wait is for a banner that holds the
        // offer.
        TestAppApplication.await(() -> find(home.getWindow().getDecorView(), v -> claimItem(v) >= 0) != null);
        Banner<?, ?> banner = (Banner<?, ?>) find(home.getWindow().getDecorView(), v -> claimItem(v) >= 0);
        // For example, an offer at item 2 sits at page 3.
        int page = claimItem(banner) + 1; // the looping banner puts a copy of its last item first
        banner.setCurrentItem(page, false);
        TestAppApplication.settle(100);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(page).itemView.performClick();
        LeadMemberActivity claim = TestAppApplication.next(home, LeadMemberActivity.class);
        TestAppApplication.await(() -> shows(claim, "门店专享 30天会员免费领"));
        assertEquals(View.VISIBLE, claim.findViewById(R.id.ll_control).getVisibility());

        String phone = "13900001202";
        ((EditText) claim.findViewById(R.id.ed_phone)).setText(phone.substring(0, 10));
        click(claim, R.id.tv_send_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) claim.findViewById(R.id.ed_phone)).setText(phone);
        click(claim, R.id.tv_send_code);
        // Waits until the server has stored a code for the phone.
        TestAppApplication.await(() -> TestAppApplication.server().smsCode(phone) != null);
        ((EditText) claim.findViewById(R.id.ed_code)).setText(TestAppApplication.server().smsCode(phone));
        click(claim, R.id.btn_register_commit);

        TextView tips = claim.findViewById(R.id.tv_tips);
        TestAppApplication.await(() -> tips.getText().toString().startsWith("领取成功，会员有效期至"));
        // After a claim the form is hidden and the status cover is shown.
        assertEquals(View.GONE, claim.findViewById(R.id.ll_control).getVisibility());
        assertEquals(View.VISIBLE, claim.findViewById(R.id.img_status_cover).getVisibility());
        // The claim also logs the user in.
        assertTrue(LoginSource.isLogin());
        HomeActivity again = TestAppApplication.meTab();
        TestAppApplication.await(() -> vipLine(again).startsWith("会员有效期至 "));
    }
}
