/*
 * Shows a paged list of orders from ListVirtualOrderApi, filtered by the status given to
 * getInstance, with a pay action on each row. initView binds the views and listeners, and initData
 * reads the status and loads the first page. Pull-to-refresh and load-more both call getOrder,
 * which shares the inherited page counter with them. Refresh resets the counter to 1 so the result
 * replaces the list, and each successful load that leaves pages advances it for the next
 * load-more. Resume and pause report the page to TCAgent.
 */
package com.bravavan.lwmorelink.module.ui.fragment.user;

import android.os.Bundle;

import androidx.annotation.NonNull;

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
import com.bravavan.lwmorelink.module.api.order.ListVirtualOrderApi;
import com.bravavan.lwmorelink.module.entry.OrderEntry;
import com.bravavan.lwmorelink.module.ui.adapter.MemberOrderAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tendcloud.tenddata.TCAgent;

import okhttp3.Call;

public class MemberOrderFragment extends TitleBarFragment implements StatusAction {

    private WrapRecyclerView recyclerView;
    private SmartRefreshLayout refresh;

    /**
     * Status filter reused by refresh and load-more. initData replaces the -1 default with the
     * argument before any request is made.
     */
    private Integer status = -1;

    private StatusLayout statusLayout;
    private MemberOrderAdapter adapter;

    /**
     * The status is stored as "position" and becomes the status filter in initData. A negative
     * value lists every status.
     */
    public static MemberOrderFragment getInstance(int status) {
        MemberOrderFragment mFragment = new MemberOrderFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("position", status);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_order;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        statusLayout = findViewById(R.id.status_layout);
        refresh = findViewById(R.id.refresh);
        adapter = new MemberOrderAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Pay opens the order payment screen with the entry's virtual order number and price, both
        // as strings, plus a fixed last argument of 1. A null item is skipped.
        adapter.setOnPayListener(new OnItemListener() {
            @Override
            public void onClick(int position) {
                OrderEntry entry = adapter.getItem(position);
                if (entry != null) {
                    GoActivityUtil.gotoOrderPayActivity(getContext(), CommonUtil.toString(entry.getVirtualOrderNum()), CommonUtil.toString(entry.getPrice()), 1);
                }
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more uses the page value already advanced by the last successful load.
                getOrder(status);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the next response replace the adapter's data instead of appending
                // to it.
                page = 1;
                getOrder(status);
            }
        });
    }

    @Override
    protected void initData() {
        // Expects arguments written by getInstance under the same key.
        status = getArguments().getInt("position");
        getOrder(status);
    }

    private void getOrder(Integer statusFilter) {
        // A negative status is sent as null instead of as a negative number; 0 or more passes
        // through unchanged.
        if (statusFilter < 0) {
            statusFilter = null;
        }
        EasyHttp.get(this).api(new ListVirtualOrderApi().setParam(page, size, statusFilter)).request(new HttpCallback<HttpData<CommonListPageEntry<OrderEntry>>>(this) {
            @Override
            public void onSucceed(HttpData<CommonListPageEntry<OrderEntry>> data) {
                // A null response, or a total below 1, shows the empty layout instead of the list.
                if (data != null && data.getData().getTotal() >= 1) {
                    showComplete();
                    if (page == 1) {
                        adapter.setData(data.getData().getList());
                    } else {
                        adapter.addData(data.getData().getList());
                    }

                    // Example: with total 2 and page 1, load-more is enabled and page becomes 2.
                    // The next load then sees page 2 ≥ 2, turns load-more off and keeps page at 2.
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
                // Runs when the request ends and stops both the refresh and load-more indicators.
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

    private void cancelOrder(String orderId) {
        EasyHttp.post(this).api(new CancelOrderApi().setParam(orderId)).request(new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> data) {
                super.onSucceed(data);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The start and end calls must use the same page name so that TCAgent pairs them.
        TCAgent.onPageEnd(getContext(), "我的订单");
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), "我的订单");
    }
}
