/*
 * Shows a paged list of orders fetched with ListOrderApi, optionally filtered by the status given
 * to getInstance, and connects each row's buttons to navigation or a cancel request. initView
 * binds the views and listeners, and initData then reads the status argument and loads the first
 * page. Pull-to-refresh, load-more and a successful cancel all go through getOrder, which shares
 * the inherited page counter with them. Refresh and cancel reset the counter to 1 so the next
 * result replaces the list. Each successful load that leaves more pages advances it, so load-more
 * fetches the following page. The status layout shows an empty state when nothing comes back, and
 * resume and pause report the page to TCAgent.
 */
package com.bravavan.lwmorelink.module.ui.fragment.user;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.TitleBarFragment;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.bravavan.lwmorelink.common.utils.CommonListPageEntry;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.utils.GoActivityUtil;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.api.order.CancelOrderApi;
import com.bravavan.lwmorelink.module.api.order.ListOrderApi;
import com.bravavan.lwmorelink.module.entry.OrderBookEntry;
import com.bravavan.lwmorelink.module.ui.activity.user.PayBookWayActivity;
import com.bravavan.lwmorelink.module.ui.adapter.BookOrderAdapter;
import com.bravavan.lwmorelink.module.ui.demo.dialog.MessageDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tendcloud.tenddata.TCAgent;

import okhttp3.Call;

public class BookOrderFragment extends TitleBarFragment implements StatusAction {

    private WrapRecyclerView recyclerView;
    private SmartRefreshLayout refresh;

    /**
     * Current status filter, reused by refresh, load-more and the reload after a cancel. initData
     * always overwrites the -1 default with the argument before the first request.
     */
    private Integer status = -1;

    private StatusLayout statusLayout;
    private BookOrderAdapter adapter;

    /**
     * The status is stored under "position" and read back in initData as the order status filter.
     * Pass a negative value to list orders of every status.
     */
    public static BookOrderFragment getInstance(int status) {
        BookOrderFragment mFragment = new BookOrderFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("position", status);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_order;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        statusLayout = findViewById(R.id.status_layout);
        refresh = findViewById(R.id.refresh);
        adapter = new BookOrderAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Row taps open order details only when the entry's type equals 2; for any other type, or
        // a null item, the tap does nothing.
        adapter.setOnItemListener(new OnItemListener() {
            @Override
            public void onClick(int position) {
                OrderBookEntry entry = adapter.getItem(position);
                if (entry != null) {
                    if (entry.getType() == 2) {
                        GoActivityUtil.gotoOrderDetailsActivity(getContext(), CommonUtil.toString(entry.getId()));
                    }
                }
            }
        });
        // Cancel asks for confirmation first, and only the confirm button sends the request. Both
        // buttons dismiss the dialog.
        adapter.setOnCancelListener((position) -> {
            OrderBookEntry entry = adapter.getItem(position);
            if (entry != null) {
                new MessageDialog.Builder(getContext()).setTitle("取消订单").setMessage("确定要取消订单吗？").setCancel("取消").setConfirm("确定").setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        cancelOrder(CommonUtil.toString(entry.getId()));
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        // Pay passes the order id and its actual amount, both converted to strings, to the
        // payment-method screen.
        adapter.setOnPayListener((position) -> {
            OrderBookEntry entry = adapter.getItem(position);
            if (entry != null) {
                PayBookWayActivity.start(getContext(), CommonUtil.toString(entry.getId()), CommonUtil.toString(entry.getActualAmount()));
            }
        });

        // The logistics screen receives both the order id and the order's sn.
        adapter.setOnLogisticsListener(new OnItemListener() {
            @Override
            public void onClick(int position) {
                OrderBookEntry entry = adapter.getItem(position);
                if (entry != null) {
                    GoActivityUtil.gotoLogisticsActivity(getContext(), CommonUtil.toString(entry.getId()), entry.getSn());
                }
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: load-more relies on page having been advanced by the previous
                // successful load.
                getOrder(status);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 1 makes getOrder replace the adapter's data instead of
                // appending to it.
                page = 1;
                getOrder(status);
            }
        });
    }

    @Override
    protected void initData() {
        // Reads the key that getInstance wrote, so this expects the fragment to have been created
        // through getInstance with its arguments set.
        status = getArguments().getInt("position");
        getOrder(status);
    }

    private void getOrder(Integer statusFilter) {
        // A negative status is passed to the API as null instead of as a negative number; a value
        // of 0 or more is sent unchanged.
        if (statusFilter < 0) {
            statusFilter = null;
        }
        EasyHttp.get(this).api(new ListOrderApi().setParam(page, size, statusFilter)).request(new HttpCallback<HttpData<CommonListPageEntry<OrderBookEntry>>>(this) {
            @Override
            public void onSucceed(HttpData<CommonListPageEntry<OrderBookEntry>> data) {
                // A null response, or a total below 1, falls through to the empty layout with the
                // no-order icon.
                if (data != null && data.getData().getTotal() >= 1) {
                    showComplete();
                    // The first page replaces the list, and later pages are appended to it.
                    if (page == 1) {
                        adapter.setData(data.getData().getList());
                    } else {
                        adapter.addData(data.getData().getList());
                    }

                    // Example: with total 3 and page 1, load-more stays enabled and page becomes
                    // 2. Once page reaches 3, load-more is turned off and page stops advancing.
                    if (page >= data.getData().getTotal()) {
                        refresh.setEnableLoadMore(false);
                    } else {
                        refresh.setEnableLoadMore(true);
                        page++;
                    }
                } else {
                    showLayout(R.mipmap.icon_not_order, "暂无数据", null, null);
                }
            }

            @Override
            public void onEnd(@NonNull Call call) {
                super.onEnd(call);
                refresh.finishRefresh();
                refresh.finishLoadMore();
            }
        });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Sends the cancel request for the given order id. On success it resets to page 1 and reloads
     * with the current filter, so the list is fetched again from the start.
     */
    final void cancelOrder(String orderId) {
        EasyHttp.get(this).api(new CancelOrderApi().setParam(orderId)).request(new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> data) {
                super.onSucceed(data);
                page = 1;
                getOrder(status);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking is paired: onResume starts it and onPause ends it under the same page
        // name, so both strings must stay identical.
        TCAgent.onPageEnd(getContext(), "我的绘本订单");
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), "我的绘本订单");
    }
}
