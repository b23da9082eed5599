/*
 * Lists picture books for one id in a three-column grid with paging, and opens
 * PictureBooksDetailsReadActivity for the tapped book. getData requests the page held in the page
 * counter. Page 1 replaces the adapter data and later pages append, and page advances until it
 * reaches the total. Refresh resets page to 1, and both refresh and load-more call the same
 * request; onEnd closes both indicators once the request ends.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks.child;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.TitleBarFragment;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonListPageEntry;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.api.picturedetails.GetPictureListApi;
import com.bravavan.lwmorelink.module.entry.ConfluenceListEntry;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsReadActivity;
import com.bravavan.lwmorelink.module.ui.adapter.PictureBooksNewGroupChildAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import okhttp3.Call;

public class PictureBooksDetailsChildFragment extends TitleBarFragment implements StatusAction {

    /**
     * From the "position" argument, defaulting to 0; passed as both of the first two request
     * parameters.
     */
    private int id;

    SwipeRecyclerView recyclerView;
    StatusLayout statusLayout;
    SmartRefreshLayout refresh;

    private PictureBooksNewGroupChildAdapter adapter;


    public static PictureBooksDetailsChildFragment getInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", id);
        PictureBooksDetailsChildFragment fragment = new PictureBooksDetailsChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_books_child;
    }

    @Override
    protected void initView() {
        id = getArguments().getInt("position", 0);
        recyclerView = findViewById(R.id.recycler_view);
        statusLayout = findViewById(R.id.status_layout);
        refresh = findViewById(R.id.refresh);

        GridLayoutManager manager = new GridLayoutManager(getAttachActivity(), 3);
        recyclerView.setLayoutManager(manager);

        adapter = new PictureBooksNewGroupChildAdapter(getAttachActivity());
        recyclerView.setAdapter(adapter);
        showLoading();
        // Opens the reader with the tapped book's pictureId as a string.
        adapter.setOnItemListener(position -> {
            PictureBooksDetailsReadActivity.start(getAttachActivity(), String.valueOf(adapter.getData().get(position).getPictureId()));
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting again from page 1 makes onSucceed replace the list rather than append
                // to it.
                page = 1;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        // Loads directly rather than through autoRefresh; the showLoading set in initView stays
        // until the response arrives.
        getData();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * 绘本详情
     */
    private void getData() {
        EasyHttp.get(this).
                api(new GetPictureListApi().setParam(String.valueOf(id), String.valueOf(id), page, size)).
                request(new HttpCallback<HttpData<CommonListPageEntry<ConfluenceListEntry>>>(this) {
                    @Override
                    public void onSucceed(HttpData<CommonListPageEntry<ConfluenceListEntry>> data) {
                        // A total below 1 shows the no-data layout and leaves the adapter and
                        // paging untouched.
                        if (data.getData().getTotal() < 1) {
                            showLayout(R.mipmap.icon_not_order, R.string.status_layout_not_data, null);
                        } else {
                            showComplete();
                            if (page == 1) {
                                adapter.setData(data.getData().getList());
                            } else {
                                adapter.addData(data.getData().getList());
                            }
                            // Compares page with the value getTotal returns: with total 3, page 1
                            // enables load-more and moves to page 2, while page 3 switches
                            // load-more off and page stays 3.
                            if (page >= data.getData().getTotal()) {
                                refresh.setEnableLoadMore(false);
                            } else {
                                refresh.setEnableLoadMore(true);
                                page = page + 1;
                            }
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                    }
                });
    }
}
