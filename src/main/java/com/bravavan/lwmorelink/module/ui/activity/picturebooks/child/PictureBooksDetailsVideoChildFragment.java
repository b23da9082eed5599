/*
 * Shows a pull-to-refresh list for one id passed in the fragment arguments, and requests that list
 * over HTTP. getInstance stores the id, initView reads it back and connects the recycler view,
 * adapter and refresh layout, and initData sends the first request. Start-up, pull-to-refresh and
 * load-more all call getData. Each request ends by closing the refresh layout's indicators so it
 * can take the next gesture.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks.child;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.TitleBarFragment;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonListPageEntry;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.api.picturedetails.ConfluenceListApi;
import com.bravavan.lwmorelink.module.entry.ConfluenceListEntry;
import com.bravavan.lwmorelink.module.ui.adapter.PictureBooksDetailsVideoChildAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import okhttp3.Call;

public class PictureBooksDetailsVideoChildFragment extends TitleBarFragment implements StatusAction {

    SwipeRecyclerView recyclerView;
    StatusLayout statusLayout;
    SmartRefreshLayout refresh;
    private PictureBooksDetailsVideoChildAdapter adapter;
    private int id;


    /**
     * Factory that stores the id under the "position" key, which initView reads back. Both keys
     * must stay the same. A fragment made without this factory has no arguments, so initView would
     * throw when it reads the id.
     */
    public static PictureBooksDetailsVideoChildFragment getInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", id);
        PictureBooksDetailsVideoChildFragment instance = new PictureBooksDetailsVideoChildFragment();
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_books_child;
    }

    @Override
    protected void initView() {
        // Reads the id before any request, because getData sends it as a query parameter.
        id = getArguments().getInt("position");
        recyclerView = findViewById(R.id.recycler_view);
        statusLayout = findViewById(R.id.status_layout);
        refresh = findViewById(R.id.refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new PictureBooksDetailsVideoChildAdapter(getAttachActivity());
        recyclerView.setAdapter(adapter);
        // Shows the loading state through StatusAction, which uses getStatusLayout. statusLayout
        // must therefore be bound before this call.
        showLoading();
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from the first page before requesting. page and size are
                // inherited fields that are shared by every request.
                page = 1;
                getData();
            }
        });
        adapter.setOnItemPlayClickListener(position -> {

        });
    }


    @Override
    protected void initData() {
        // Runs the first request once initView has bound the views and read the id.
        getData();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }


    private void getData() {
        // The request uses the current page, the size and the id as a string. The callback is
        // built with this fragment as its listener, and super.onEnd passes the end event on to it.
        EasyHttp.get(this).api(new ConfluenceListApi().setParam(page, size, String.valueOf(id))).request(new HttpCallback<HttpData<CommonListPageEntry<ConfluenceListEntry>>>(this) {

            @Override
            public void onSucceed(HttpData<CommonListPageEntry<ConfluenceListEntry>> result) {

            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // onEnd runs after both success and failure, so both indicators are closed even
                // when a request fails. Whichever gesture started the request therefore stops
                // spinning.
                refresh.finishLoadMore();
                refresh.finishRefresh();
            }
        });
    }

}
