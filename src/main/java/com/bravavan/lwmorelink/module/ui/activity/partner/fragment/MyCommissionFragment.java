/*
 * Shows one of two paged lists in a single recycler, picked by the "position" argument: 0 loads
 * commission records from CommisionMyListApi and 1 loads cash-extraction records from
 * ExtractCashMyListApi. initView wires the adapter and a load-more listener, and both initData and
 * each load-more gesture go through getData, which reads the argument and sends the matching
 * request. Both callbacks share the page counter: page 1 replaces the adapter contents, later
 * pages append, and page only advances while it stays below the reported total. Extraction records
 * arrive as IncomeEntry and are converted to WithdrawalEntry, so the adapter receives the same
 * element type from both paths.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.app.TitleBarFragment;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonListPageEntry;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.api.user.CommisionMyListApi;
import com.bravavan.lwmorelink.module.api.user.ExtractCashMyListApi;
import com.bravavan.lwmorelink.module.entry.IncomeEntry;
import com.bravavan.lwmorelink.module.entry.WithdrawalEntry;
import com.bravavan.lwmorelink.module.ui.adapter.MyCommissionAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyCommissionFragment extends TitleBarFragment<AppActivity> implements StatusAction {


    private WrapRecyclerView recyclerView;
    private StatusLayout statusLayout;
    private SmartRefreshLayout refresh;


    /**
     * Receives WithdrawalEntry lists from both request paths; its contents are replaced when page
     * is 1 and appended to otherwise.
     */
    private MyCommissionAdapter adapter;


    /**
     * Keeps position in the arguments Bundle so it survives fragment recreation; getData reads it
     * back on every load, and any value other than 0 or 1 makes loads do nothing.
     */
    public static MyCommissionFragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        MyCommissionFragment fragment = new MyCommissionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_common_recycleview;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        statusLayout = findViewById(R.id.status_layout);
        refresh = findViewById(R.id.refresh);

        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new MyCommissionAdapter(getAttachActivity());
        recyclerView.setAdapter(adapter);
        // Only load-more is wired and there is no pull-to-refresh listener, so the first page
        // comes from initData alone.
        refresh.setOnLoadMoreListener(refreshLayout -> getData());
    }

    @Override
    protected void initData() {
        getData();

    }

    private void getData() {
        // getArguments() is read without a null check; a fragment built through getInstance always
        // has the Bundle.
        int position = getArguments().getInt("position");
        if (position == 0) {
            getIncome();
        } else if (position == 1) {
            getWithDrawList();
        }
    }


    // 提现列表
    private void getWithDrawList() {
        EasyHttp.get(this)
                .api(new ExtractCashMyListApi().setParam(page, size))
                .request(new HttpCallback<HttpData<CommonListPageEntry<IncomeEntry>>>(this) {

                    @Override
                    public void onSucceed(HttpData<CommonListPageEntry<IncomeEntry>> commonListApiHttpData) {
                        // A null response or a total below 1 shows the empty-state layout and
                        // leaves the adapter untouched.
                        if (commonListApiHttpData != null && commonListApiHttpData.getData().getTotal() >= 1) {
                            showComplete();
                            if (page == 1) {
                                adapter.setData(conventWithDrawList(commonListApiHttpData.getData().getList()));
                            } else {
                                adapter.addData(conventWithDrawList(commonListApiHttpData.getData().getList()));
                            }
                            // Worked example: with total 3 and page 1, load-more stays enabled and
                            // page becomes 2; with total 1 and page 1, load-more is disabled and
                            // page stays 1.
                            if (page >= commonListApiHttpData.getData().getTotal()) {
                                refresh.setEnableLoadMore(false);
                            } else {
                                refresh.setEnableLoadMore(true);
                                page++;
                            }
                        } else {
                            // Empty-state icon and text with no retry listener.
                            showLayout(R.mipmap.icon_not_order, R.string.status_layout_not_data, null);
                        }
                    }


                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Stops the load-more footer once the request finishes, so the next
                        // gesture can trigger another page.
                        refresh.finishLoadMore();
                    }
                });
    }

    // 佣金明细
    private void getIncome() {
        EasyHttp.get(this)
                .api(new CommisionMyListApi().setParam(page, size))
                .request(new HttpCallback<HttpData<CommonListPageEntry<WithdrawalEntry>>>(this) {
                    @Override
                    public void onSucceed(HttpData<CommonListPageEntry<WithdrawalEntry>> commonListApiHttpData) {
                        if (commonListApiHttpData != null && commonListApiHttpData.getData().getTotal() >= 1) {
                            showComplete();
                            if (page == 1) {
                                adapter.setData(commonListApiHttpData.getData().getList());
                            } else {
                                adapter.addData(commonListApiHttpData.getData().getList());
                            }
                            if (page >= commonListApiHttpData.getData().getTotal()) {
                                refresh.setEnableLoadMore(false);
                            } else {
                                refresh.setEnableLoadMore(true);
                                page++;
                            }
                        } else {
                            showLayout(R.mipmap.icon_not_order, R.string.status_layout_not_data, null);
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        refresh.finishLoadMore();
                    }
                });
    }


    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }


    /**
     * Maps each IncomeEntry to a new WithdrawalEntry, so the extraction list fits the adapter's
     * element type; a null list gives an empty list instead of failing.
     */
    private List<WithdrawalEntry> conventWithDrawList(List<IncomeEntry> incomeEntryList) {
        List<WithdrawalEntry> withdrawalEntryList = new ArrayList<>();
        if (incomeEntryList == null) {
            return withdrawalEntryList;
        }
        for (IncomeEntry incomeEntry : incomeEntryList) {
            WithdrawalEntry entry = new WithdrawalEntry();
            entry.setStatus(incomeEntry.getStatus());
            // Field mapping: price becomes the commission amount, create time the pay time, and
            // remark the product title; status is copied as is.
            entry.setCommisionAmount(incomeEntry.getPrice());
            entry.setPayTime(incomeEntry.getCreateTime());
            entry.setProductTitle(incomeEntry.getRemark());
            withdrawalEntryList.add(entry);
        }
        return withdrawalEntryList;
    }

}
