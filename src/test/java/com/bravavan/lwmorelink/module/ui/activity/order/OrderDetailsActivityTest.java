/*
 * Registers a user per test, opens the book order list, and follows an order row into its detail
 * or logistics screen. It checks the shown fields and the effect on the test server's "bookOrders"
 * records. firstRow selects a tab, waits until that tab's fragment has bound its first row, and
 * returns the row for tapping. order finds the record behind the order number on screen, so status
 * changes can be read back directly. Which row each tab holds depends on the server data for the
 * number each test registers.
 */
package com.bravavan.lwmorelink.module.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravavan.base.FragmentPagerAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.user.BookOrderActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** O2 and O3: an order's detail and its cancel, and the logistics of a shipped order, reached from the order list. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    /** The first row of the order list's tab at that index, once the list is shown. */
    private static View firstRow(BookOrderActivity orders, int tab) {
        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // The adapter is cast to the base FragmentPagerAdapter so getItem returns the tab's
        // fragment instance. That fragment's view stays null until the pager creates it.
        FragmentPagerAdapter<?> pages = (FragmentPagerAdapter<?>) ((ViewPager) orders.findViewById(R.id.view_pager)).getAdapter();
        // Both conditions are polled: the fragment's view must exist and its list must have bound
        // position 0. Otherwise the findViewById or itemView below would throw.
        TestAppApplication.await(() -> pages.getItem(tab).getView() != null && ((RecyclerView) pages.getItem(tab).getView()
                .findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0) != null);
        return ((RecyclerView) pages.getItem(tab).getView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The server's order with that number. */
    private static Map<String, Object> order(String sn) {
        // When no record has that sn, get throws NoSuchElementException and fails the test instead
        // of returning null. The map found is the element in the list, so later reads of status
        // see changes made to it.
        return TestAppApplication.server().records("bookOrders").stream().filter(o -> sn.equals(o.get("sn"))).findFirst().get();
    }

    @Test
    public void detailShowsTheOrderAndCancelsOnlyWhenConfirmed() {
        TestAppApplication.register("13912000021");
        BookOrderActivity orders = Robolectric.buildActivity(BookOrderActivity.class).setup().get();
        firstRow(orders, 1).performClick();
        OrderDetailsActivity detail = TestAppApplication.next(orders, OrderDetailsActivity.class);
        // The order number is filled in once the detail has loaded, so waiting on it gates the
        // field checks below.
        TestAppApplication.await(() -> text(detail, R.id.tv_order_no).length() > 0);
        assertEquals("未支付", text(detail, R.id.orderStatusTv));
        assertEquals("收货地址：北京市北京市朝阳区建国路88号", text(detail, R.id.receiveAddress));
        assertEquals("应付款：¥88.00", text(detail, R.id.payPrice));
        // The record is looked up by the number on screen, so the status asserts below read the
        // order this detail shows.
        Map<String, Object> order = order(text(detail, R.id.tv_order_no));

        detail.findViewById(R.id.tv_esc_order).performClick();
        // The first attempt taps the dialog's cancel button, and status must stay 0. This proves
        // the order closes only after confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_cancel).performClick();
        TestAppApplication.settle(300);
        assertEquals(0, order.get("status"));
        detail.findViewById(R.id.tv_esc_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        // After confirming, the status label is polled. The record's status then reads 2 and the
        // control bar is hidden.
        TestAppApplication.await(() -> "订单已关闭".equals(text(detail, R.id.orderStatusTv)));
        assertEquals(2, order.get("status"));
        assertEquals(View.GONE, detail.findViewById(R.id.ly_control).getVisibility());
    }

    @Test
    public void shippedOrderShowsItsTracesNewestFirst() {
        TestAppApplication.register("13912000031");
        BookOrderActivity orders = Robolectric.buildActivity(BookOrderActivity.class).setup().get();
        // Tab 3 holds the shipped order. Its row's send-status button opens logistics directly,
        // without passing through the detail screen.
        firstRow(orders, 3).findViewById(R.id.tv_send_status).performClick();
        LogisticsActivity logistics = TestAppApplication.next(orders, LogisticsActivity.class);
        // Waits for all four traces. The header's logistic code must match the code on the server
        // record for the intent's sn extra.
        TestAppApplication.await(() -> ((RecyclerView) logistics.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 4);
        assertEquals(order(logistics.getIntent().getStringExtra("sn")).get("logisticCode"), text(logistics, R.id.orderSn));
        RecyclerView traces = logistics.findViewById(R.id.recycler_view);
        TestAppApplication.await(() -> traces.findViewHolderForAdapterPosition(0) != null);
        // Position 0 must hold the newest step, the delivery message, which shows the traces are
        // listed newest first.
        assertEquals("【上海市】快递员正在派件，请保持电话畅通",
                ((TextView) traces.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.acceptStation)).getText().toString());
    }

    @Test
    public void unshippedOrderHasNoTracesFromItsDetail() {
        TestAppApplication.register("13912000032");
        BookOrderActivity orders = Robolectric.buildActivity(BookOrderActivity.class).setup().get();
        // Tab 2 holds an order waiting for shipment. This time logistics is opened from its detail
        // screen.
        firstRow(orders, 2).performClick();
        OrderDetailsActivity detail = TestAppApplication.next(orders, OrderDetailsActivity.class);
        TestAppApplication.await(() -> "等待卖家发货".equals(text(detail, R.id.orderStatusTv)));
        detail.findViewById(R.id.img_wl).performClick();
        LogisticsActivity logistics = TestAppApplication.next(detail, LogisticsActivity.class);
        // The empty-state text view may not exist until the screen shows its empty state, so its
        // presence is checked before it is read.
        TestAppApplication.await(() -> logistics.findViewById(R.id.tv_status_text) != null
                && "暂无轨迹信息".equals(text(logistics, R.id.tv_status_text)));
    }
}
