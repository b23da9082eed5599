/*
 * Opens the book order screen from the Me tab and reads the order list of each tab through its
 * ViewPager page. list selects a tab and waits for the page's view before returning its
 * RecyclerView; text reads a field of a laid-out row. The first test checks the row counts per
 * status and the membership tab, which shows the user's "virtualOrders". The second adds orders
 * stamped with the current time and checks that a row reused after a pull-down refresh shows the
 * buttons for the new order's status.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravavan.base.FragmentPagerAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** O1: from the Me tab, the book orders by status in tabs, and the membership orders in the last tab. */
@RunWith(RobolectricTestRunner.class)
public class BookOrderActivityTest {

    /** The order list on the tab at that index. */
    private static RecyclerView list(BookOrderActivity orders, int tab) {
        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // Pages are fragments whose views appear only after the tab is selected, hence the wait
        // before reading getView.
        FragmentPagerAdapter<?> pages = (FragmentPagerAdapter<?>) ((ViewPager) orders.findViewById(R.id.view_pager)).getAdapter();
        TestAppApplication.await(() -> pages.getItem(tab).getView() != null);
        return pages.getItem(tab).getView().findViewById(R.id.recycler_view);
    }

    private static String text(RecyclerView list, int row, int id) {
        // findViewHolderForAdapterPosition gives null for a row not laid out yet, so callers wait
        // for the row first.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersByStatusAndMembershipOrders() {
        Object me = TestAppApplication.register("13912000011").getId();
        // One membership order for this user, for the last tab to list; wrapped so the record
        // stays mutable.
        TestAppApplication.server().records("virtualOrders").add(new HashMap<>(Map.of("id", 990111L, "userId", me,
                "productTitle", "月卡会员", "price", "19.90", "status", 0, "virtualOrderNum", "V990111", "createTime", "2024-01-01 10:00:00")));
        HomeActivity home = TestAppApplication.meTab();
        home.findViewById(R.id.sb_mine_order).performClick();
        BookOrderActivity orders = TestAppApplication.next(home, BookOrderActivity.class);
        // Seven tabs; index 6 is the membership tab used below.
        assertEquals(7, ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabCount());

        RecyclerView all = list(orders, 0);
        // A freshly registered user sees 5 book orders under all, 2 unpaid and 1 completed, as the
        // following waits expect.
        TestAppApplication.await(() -> all.getAdapter().getItemCount() == 5);
        RecyclerView unpaid = list(orders, 1);
        TestAppApplication.await(() -> unpaid.getAdapter().getItemCount() == 2);
        assertEquals("待付款", text(unpaid, 0, R.id.orderStatus));
        // The unpaid row shows its amount due with two decimals.
        assertEquals("应付款：￥88.00", text(unpaid, 0, R.id.orderPriceTotal));
        RecyclerView done = list(orders, 4);
        TestAppApplication.await(() -> done.getAdapter().getItemCount() == 1);
        assertEquals("已完成", text(done, 0, R.id.orderStatus));

        RecyclerView membership = list(orders, 6);
        TestAppApplication.await(() -> membership.getAdapter().getItemCount() == 1);
        assertEquals("月卡会员", text(membership, 0, R.id.orderTitle));
        assertEquals("订单编号：V990111", text(membership, 0, R.id.orderNumber));
    }

    /** A new order of the user, placed now, so that it comes first. */
    private static void newOrder(Object user, long id, int status) {
        // Status 4 shows as "待收货" and status 0 as "待付款", as the second test checks.
        TestAppApplication.server().records("bookOrders").add(new HashMap<>(Map.of("id", id, "userId", user, "status", status,
                "sn", "B" + id, "productTitle", "新订单绘本", "price", "20.00", "actualAmount", "20.00",
                "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))));
    }

    @Test
    public void aRowThatShowedAShippedOrderOffersPayForAnUnpaidOne() {
        Object me = TestAppApplication.register("13912000012").getId();
        newOrder(me, 990121L, 4);
        HomeActivity home = TestAppApplication.meTab();
        home.findViewById(R.id.sb_mine_order).performClick();
        BookOrderActivity orders = TestAppApplication.next(home, BookOrderActivity.class);
        RecyclerView all = list(orders, 0);
        // Six rows: the five a new user has plus this one; the wait also needs the first row laid
        // out.
        TestAppApplication.await(() -> all.getAdapter().getItemCount() == 6 && all.findViewHolderForAdapterPosition(0) != null);
        assertEquals("待收货", text(all, 0, R.id.orderStatus));

        // a newer unpaid order comes first after a pull down, in the row that showed the shipped one
        newOrder(me, 990122L, 0);
        ((SmartRefreshLayout) all.getParent()).autoRefresh(); // pull down
        // Two seconds of main-clock time let the refresh animation and its request run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Seven rows now, with the newer unpaid order first.
        TestAppApplication.await(() -> all.getAdapter().getItemCount() == 7 && all.findViewHolderForAdapterPosition(0) != null);
        assertEquals("待付款", text(all, 0, R.id.orderStatus));
        View row = all.findViewHolderForAdapterPosition(0).itemView;
        // The reused row must show pay and cancel and hide the shipping status that the shipped
        // order had shown.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_esc_order).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_send_status).getVisibility());
    }
}
