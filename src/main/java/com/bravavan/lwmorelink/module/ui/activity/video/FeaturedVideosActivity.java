/*
 * Shows a paged list of featured collections and opens the collection screen for a tapped item.
 * `initData` requests the first page, and pull-to-refresh resets `page` to 1 and requests again.
 * Load-more requests whatever `page` currently holds. On success, `getData` replaces the adapter's
 * rows on page 1 and appends them otherwise, then either enables load-more and advances `page` or
 * disables it. Both refresh and load-more indicators are closed when the request ends, whatever
 * its outcome.
 */
package com.bravavan.lwmorelink.module.ui.activity.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.datasource.LoginSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonListPageEntry;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.api.picturedetails.ConfluenceListApi;
import com.bravavan.lwmorelink.module.entry.ConfluenceListEntry;
import com.bravavan.lwmorelink.module.ui.adapter.FeaturedVideosAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import okhttp3.Call;

public class FeaturedVideosActivity extends AppActivity implements StatusAction {

    private SmartRefreshLayout refresh;
    private StatusLayout statusLayout;
    private WrapRecyclerView recyclerView;
    private FeaturedVideosAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_featured_videos;
    }

    @Override
    protected void initView() {
        refresh = findViewById(R.id.refresh);
        statusLayout = findViewById(R.id.status_layout);
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new FeaturedVideosAdapter(this);
        recyclerView.setAdapter(adapter);
        // The same listener serves both gestures; only a refresh rewinds `page`, so a load-more
        // reuses the value already advanced by the previous success.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        adapter.setOnItemListener(position -> {
            ConfluenceListEntry model = adapter.getItem(position);
            // The collection screen opens only when `LoginSource.isStartLogin()` returns true;
            // otherwise the tap does nothing here.
            if (LoginSource.isStartLogin()) {
                VideoCollectionActivity.start(getContext(), String.valueOf(model.getId()));
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    @Nullable
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    private void getData() {
        EasyHttp.get(this)
                .api(new ConfluenceListApi().setType("2").setPageNum(page).setPageSize(size))
                .request(new HttpCallback<HttpData<CommonListPageEntry<ConfluenceListEntry>>>(this) {
                    @Override
                    public void onSucceed(HttpData<CommonListPageEntry<ConfluenceListEntry>> result) {
                        // A null result or a total below 1 falls through to the empty-state layout
                        // instead of touching the adapter.
                        if (result != null && result.getData().getTotal() >= 1) {
                            showComplete();
                            if (page == 1) {
                                adapter.setData(result.getData().getList());
                            } else {
                                adapter.addData(result.getData().getList());
                            }
                            // `page` is compared with `getTotal()`. For example, with total 3 and
                            // page 1, load-more is enabled and `page` becomes 2; when page reaches
                            // 3, load-more is turned off and `page` stays 3.
                            if (page >= result.getData().getTotal()) {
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
                        // `onEnd` runs after success or failure, so both spinners stop even when
                        // no data arrived.
                        super.onEnd(call);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }
}
