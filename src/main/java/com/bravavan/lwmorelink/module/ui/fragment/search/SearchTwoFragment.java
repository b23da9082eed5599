/*
 * Lists picture-book and audio-book collection search results for a keyword page by page, and
 * opens a detail screen chosen by each result's type. getInstance stores the keyword in the
 * arguments. initView reads it, attaches the adapter, and hooks pull-to-refresh and load-more to
 * getData. initData shows loading and requests the current page. Each reply either shows the empty
 * state or fills the list (replacing on page 1, appending otherwise), then advances page while the
 * total allows.
 */
package com.bravavan.lwmorelink.module.ui.fragment.search;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.TitleBarFragment;
import com.bravavan.lwmorelink.common.datasource.LoginSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonListPageEntry;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.api.search.SearchConfluenceListApi;
import com.bravavan.lwmorelink.module.entry.SearchChildEntry;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsAudioActivity;
import com.bravavan.lwmorelink.module.ui.adapter.SearchChildAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import okhttp3.Call;

public class SearchTwoFragment extends TitleBarFragment implements
        StatusAction {

    /**
     * The keyword is stored under the key "position", which initView reads back with getString.
     */
    public static SearchTwoFragment getInstance(String keyWords) {
        SearchTwoFragment fragment = new SearchTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("position", keyWords);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String keyWords;


    WrapRecyclerView recyclerView;
    StatusLayout statusLayout;
    SmartRefreshLayout refresh;

    private SearchChildAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.view_common_recycleview;
    }

    @Override
    protected void initView() {
        // Needs the arguments set by getInstance; a null bundle would throw here.
        keyWords = getArguments().getString("position");
        recyclerView = findViewById(R.id.recycler_view);
        statusLayout = findViewById(R.id.status_layout);
        refresh = findViewById(R.id.refresh);
        adapter = new SearchChildAdapter(getAttachActivity());
        recyclerView.setAdapter(adapter);
        // Refresh sets page back to 1 before fetching so the reply replaces the list; load more
        // fetches whatever page the last successful reply left.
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
            // The login check comes first, so when it fails the tapped row is not read and nothing
            // opens.
            if (!LoginSource.isStartLogin()) {
                return;
            }
            SearchChildEntry entry = adapter.getData().get(position);
            // Type 0 opens the picture book detail and type 1 the audio detail, both with the id
            // as a String; any other type opens nothing.
            switch (entry.getType()) {
                case 0:
                    PictureBooksDetailsActivity.start(getContext(),String.valueOf(entry.getId()));
                    break;

                case 1:
                    PictureBooksDetailsAudioActivity.start(getContext(),String.valueOf(entry.getId()));
                    break;

            }
        });
    }

    @Override
    protected void initData() {
        showLoading();
        getData();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Sends page, size and keyWords to the collection search API; the reply decides both the list
     * contents and the next page.
     */
    private void getData() {
        EasyHttp.get(this)
                .api(new SearchConfluenceListApi().setParam(page,size,keyWords))
                .request(new HttpCallback<HttpData<CommonListPageEntry<SearchChildEntry>>>(this) {
                    @Override
                    public void onSucceed(HttpData<CommonListPageEntry<SearchChildEntry>> data) {
                        // A total of zero shows the empty state without clearing rows loaded
                        // earlier.
                        if (data.getData().getTotal() == 0) {
                            showEmpty();
                        } else {
                            showComplete();
                            if (page == 1) {
                                adapter.setData(data.getData().getList());
                            } else {
                                adapter.addData(data.getData().getList());
                            }
                            // page is compared with the reported total: with total 4, each reply
                            // for pages 1 to 3 enables load more and increments page, and the
                            // reply for page 4 disables it.
                            if (page >= data.getData().getTotal()) {
                                refresh.setEnableLoadMore(false);//不再加载
                            } else {
                                refresh.setEnableLoadMore(true);
                                ++page;
                            }
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        // Runs once each request ends, whether it succeeded or failed, so both
                        // indicators on the refresh layout always stop.
                        super.onEnd(call);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }
}
