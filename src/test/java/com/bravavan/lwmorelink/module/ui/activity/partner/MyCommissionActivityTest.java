/*
 * Opens MyCommissionActivity from a newly built PartnerHomeActivity and checks the commission
 * figures, the income and withdrawal record tabs, and the frozen commission screen. It also checks
 * that the income and frozen lists load their next page when pulled up. commission taps the
 * balance row and waits until the withdrawable figure has loaded, so each test starts from a
 * screen whose header data is present. The last test adds 20 commission records, split evenly
 * between frozen and unfrozen, then uses loadMore to trigger and wait out one page load on each
 * list.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravavan.base.FragmentPagerAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.user.OpenMemberActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** P2 and P3: the commission figures with the income and withdrawal records, and the frozen commission. */
@RunWith(RobolectricTestRunner.class)
public class MyCommissionActivityTest {

    /**
     * Takes a View rather than an Activity, so the same helper reads both the activity's decor
     * view and a list row's item view.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static MyCommissionActivity commission(Activity partner) {
        partner.findViewById(R.id.balanceAmountLL).performClick();
        MyCommissionActivity commission = TestAppApplication.next(partner, MyCommissionActivity.class);
        // Waiting on the withdrawable amount, not only on the screen, keeps the other figures from
        // being read before the summary has loaded.
        TestAppApplication.await(() -> text(commission.getWindow().getDecorView(), R.id.extractCash).equals("56.37"));
        return commission;
    }

    @Test
    public void figuresAndTheIncomeAndWithdrawalRecords() {
        TestAppApplication.register("13912000061");
        MyCommissionActivity commission = commission(Robolectric.buildActivity(PartnerHomeActivity.class).setup().get());
        View screen = commission.getWindow().getDecorView();
        assertEquals("冻结金额（¥14.97）", text(screen, R.id.frozenPrice));
        assertEquals("0.00", text(screen, R.id.waitQuota));
        assertEquals("71.34", text(screen, R.id.wdyjPrice));

        // getItem gives the tab fragments: tab 0 is income and tab 1 is withdrawals, as the
        // asserts below show.
        FragmentPagerAdapter<?> pages = (FragmentPagerAdapter<?>) ((ViewPager) commission.findViewById(R.id.view_pager)).getAdapter();
        RecyclerView income = pages.getItem(0).getView().findViewById(R.id.recycler_view);
        TestAppApplication.await(() -> income.findViewHolderForAdapterPosition(0) != null);
        // This user has two income rows. The first is the month card at 5.97, already credited.
        assertEquals(2, income.getAdapter().getItemCount());
        assertEquals("月卡会员", text(income.findViewHolderForAdapterPosition(0).itemView, R.id.productTitle));
        assertEquals("5.97", text(income.findViewHolderForAdapterPosition(0).itemView, R.id.commisionAmount));
        assertEquals("已到账", text(income.findViewHolderForAdapterPosition(0).itemView, R.id.status));

        ((TabLayout) commission.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting tab 1 lets the pager create that fragment, so both its view and its
        // empty-state text are polled before reading. With no withdrawals, the empty text shows.
        TestAppApplication.await(() -> pages.getItem(1).getView() != null && pages.getItem(1).getView().findViewById(R.id.tv_status_text) != null);
        assertEquals("暂无数据", text(pages.getItem(1).getView(), R.id.tv_status_text));
    }

    @Test
    public void frozenCommissionListsTheFrozenRecordsAndOffersMembership() {
        TestAppApplication.register("13912000062");
        MyCommissionActivity commission = commission(Robolectric.buildActivity(PartnerHomeActivity.class).setup().get());
        commission.findViewById(R.id.frozenPrice).performClick();
        FrozenMoneyActivity frozen = TestAppApplication.next(commission, FrozenMoneyActivity.class);
        // The frozen total of 14.97 matches the frozen figure shown on the commission screen.
        assertEquals("14.97", text(frozen.getWindow().getDecorView(), R.id.tv_money));
        RecyclerView list = frozen.findViewById(R.id.recycler_view);
        TestAppApplication.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("季卡会员", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.productTitle));
        // The single frozen record is still being credited, unlike the credited income row.
        assertEquals("到账中", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.status));

        frozen.findViewById(R.id.openMember).performClick();
        // nextScreen gives the class name of the started activity, so the membership screen is
        // only checked as launched, not built.
        assertEquals(OpenMemberActivity.class.getName(), TestAppApplication.nextScreen(frozen));
    }

    /** Pulls the list up for its next page and waits for the rows; the footer then finishes. */
    private static void loadMore(SmartRefreshLayout refresh, RecyclerView list, int rows) {
        // autoLoadMore starts the load-more as a pull-up would. The two-second idle lets its
        // animation and posted callbacks run.
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestAppApplication.await(() -> list.getAdapter().getItemCount() == rows);
        // After the rows arrive, one more second lets the footer finish. A state of None means
        // loading ended and the footer is not still active.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void incomeAndFrozenRecordsLoadTheirNextPageOnPullUp() {
        Object me = TestAppApplication.register("13912000063").getId();
        // Twenty records with isFrozen set to i % 2 give 10 frozen and 10 unfrozen commissions for
        // this user.
        for (int i = 0; i < 20; i++) {
            TestAppApplication.server().records("commissions").add(new HashMap<>(Map.of("id", 990630L + i, "userId", me, "productTitle", "周卡会员",
                    "commisionAmount", "1.00", "isFrozen", i % 2, "status", 0, "payTime", "2024-01-01 10:00:00", "createTime", "2024-01-01 10:00:00")));
        }
        MyCommissionActivity commission = commission(Robolectric.buildActivity(PartnerHomeActivity.class).setup().get());
        View incomeTab = ((FragmentPagerAdapter<?>) ((ViewPager) commission.findViewById(R.id.view_pager)).getAdapter()).getItem(0).getView();
        RecyclerView income = incomeTab.findViewById(R.id.recycler_view);
        // The first page stops at 10 rows. The pull-up brings the total to 12, so the next page
        // carries the remaining 2.
        TestAppApplication.await(() -> income.getAdapter().getItemCount() == 10);
        loadMore(incomeTab.findViewById(R.id.refresh), income, 12);

        commission.findViewById(R.id.frozenPrice).performClick();
        FrozenMoneyActivity frozen = TestAppApplication.next(commission, FrozenMoneyActivity.class);
        RecyclerView list = frozen.findViewById(R.id.recycler_view);
        // The frozen list likewise shows 10 rows first and reaches 11 after one pull-up.
        TestAppApplication.await(() -> list.getAdapter().getItemCount() == 10);
        loadMore(frozen.findViewById(R.id.refresh), list, 11);
    }
}
