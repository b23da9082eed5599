/*
 * Lists the audio items of one category in a two-column grid with pull-to-refresh and paging.
 * Tapping an item opens PictureBooksDetailsAudioReadActivity. The category id and title come from
 * the Intent extras set by start, and getData sends that id with page and size to AudioListApi.
 * initData loads the first page, refresh resets page to 1 and reloads, and load-more asks for the
 * current page. The callback replaces the adapter contents on page 1, appends on later pages, and
 * advances page while it stays below the reported total.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonListPageEntry;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.api.classify.AudioListApi;
import com.bravavan.lwmorelink.module.entry.ConfluenceListEntry;
import com.bravavan.lwmorelink.module.ui.adapter.PictureBooksGroupChildAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import okhttp3.Call;

public class AudioListActivity extends AppActivity implements StatusAction {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.recycler_view)
    WrapRecyclerView recyclerView;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Category id from the Intent, sent unchanged as the query parameter on every page request.
     */
    private String id;
    private String titleStr;

    private PictureBooksGroupChildAdapter adapter;

    public static void start(Context context, String id, String title) {
        Intent intent = new Intent(context, AudioListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_books_child;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        titleStr = getIntent().getStringExtra("title");
        setTitle(titleStr);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new PictureBooksGroupChildAdapter(this);
        recyclerView.setAdapter(adapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page first makes the callback call setData, which replaces the list
                // instead of appending to it.
                page = 1;
                getData();
            }
        });
        adapter.setOnItemListener(position -> {
            // position indexes the adapter's own data list, and the numeric id is turned into a
            // String for the next screen.
            ConfluenceListEntry entry =adapter.getData().get(position);
            PictureBooksDetailsAudioReadActivity.start(getContext(),entry.getId()+"");

        });
    }

    @Override
    protected void initData() {
        getData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    private void getData() {
        EasyHttp.get(this)
                .api(new AudioListApi()
                        .setParam(id, page, size))
                .request(new HttpCallback<HttpData<CommonListPageEntry<ConfluenceListEntry>>>(this) {
                    @Override
                    public void onSucceed(HttpData<CommonListPageEntry<ConfluenceListEntry>> data) {

                        // A total below 1 shows the empty state and returns before the adapter or
                        // load-more state changes.
                        if (data.getData().getTotal() < 1) {
                            showLayout(R.mipmap.icon_not_order, R.string.status_layout_not_data, null);
                            return;
                        }
                        showComplete();
                        if (page == 1) {
                            adapter.setData(data.getData().getList());
                        } else {
                            adapter.addData(data.getData().getList());
                        }
                        // Worked example: total 4 and page 2 gives load-more enabled and page 3;
                        // once page reaches 4, load-more is turned off and page stops growing.
                        if (page >= data.getData().getTotal()) {
                            refresh.setEnableLoadMore(false);
                        } else {
                            refresh.setEnableLoadMore(true);
                            page++;
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Finishes both indicators because the same request serves a refresh and a
                        // load-more.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
