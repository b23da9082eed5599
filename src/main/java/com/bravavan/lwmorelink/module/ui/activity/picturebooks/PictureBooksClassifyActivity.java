/*
 * Shows the items of one category in a two-column grid fed page by page from the list API, with
 * pull-to-refresh, load-more, and a tap that opens a screen chosen by item type. start packs the
 * category id and title into the intent, initView reads them back and wires the grid, adapter,
 * title and refresh listener, and initData triggers the first load. getData is the single fetch
 * path: its callback replaces or appends adapter data depending on the shared page counter,
 * advances that counter, toggles load-more, and onEnd stops the refresh indicators.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonListPageEntry;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.api.picturedetails.ConfluenceListApi;
import com.bravavan.lwmorelink.module.entry.ConfluenceListEntry;
import com.bravavan.lwmorelink.module.ui.adapter.PictureBooksGroupChildAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import okhttp3.Call;

public class PictureBooksClassifyActivity extends AppActivity implements StatusAction {


    private String id;
    private String titleStr;


    /**
     * The extras keys "id" and "title" must match those read in initView. The title argument is
     * shown as the screen title.
     */
    public static void start(Context context, String id,String title){
        Intent intent = new Intent(context,PictureBooksClassifyActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }
    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;


    @BindView(R.id.status_layout)
    StatusLayout statusLayout;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private PictureBooksGroupChildAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_books_classify;
    }

    @Override
    protected void initView() {
        // Either extra is null if the activity is launched without start; a null id reaches the
        // request as the text "null" through String.valueOf.
        id = getIntent().getStringExtra("id");
        titleStr = getIntent().getStringExtra("title");

        GridLayoutManager manager = new GridLayoutManager(this,2);

        recyclerView.setLayoutManager(manager);

        adapter = new PictureBooksGroupChildAdapter(this);

        recyclerView.setAdapter(adapter);


        setTitle(titleStr);



        // Refresh resets page to 1 so the next success replaces the list; load-more keeps the page
        // the previous success already advanced, so it asks for the following one.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                getData();
            }
        });

        // Items whose type is not 0, 1 or 2 do nothing when tapped.
        adapter.setOnItemListener(position -> {
            ConfluenceListEntry entry = adapter.getItem(position);
            if (entry.getType()==0){
                //跳转绘本
                PictureBooksDetailsActivity.start(getContext(),String.valueOf(entry.getId()));
            }else if (entry.getType()==1){
                //跳转音频
                PictureBooksDetailsAudioActivity.start(getContext(),String.valueOf(entry.getId()));
            }else if (entry.getType()==2){
                //尚未开放，仅提示
                toast("敬请期待");
            }

        });

    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binding class, using the window's decor
        // view as the root.
        ButterKnife.bind(this);

    }

    /**
     * Requests one page using the current page, size and category id; callers set page beforehand
     * and the success path advances it.
     */
    private void getData(){
        EasyHttp.get(this)
                .api(new ConfluenceListApi().setParam(page,size,String.valueOf(id)))
                .request(new HttpCallback<HttpData<CommonListPageEntry<ConfluenceListEntry>>>(this) {
                    @Override
                    public void onSucceed(HttpData<CommonListPageEntry<ConfluenceListEntry>> result) {
                        // A zero total shows the empty state and leaves the adapter data, page and
                        // load-more setting untouched.
                        if (result.getData().getTotal()==0){
                            showEmpty();
                        }else {
                            showComplete();
                            // Page 1 replaces existing items, as on first load or refresh; later
                            // pages are appended.
                            if (page==1){
                                adapter.setData(result.getData().getList());
                            }else {
                                adapter.addData(result.getData().getList());
                            }
                            // Load-more stays on only while page is below the reported total: with
                            // total 3, page 1 enables it and moves page to 2, while page 3
                            // disables it and page is not advanced.
                            if (page>=result.getData().getTotal()){
                                refresh.setEnableLoadMore(false);
                            }else {
                                refresh.setEnableLoadMore(true);
                                page++;
                            }
                        }

                    }

                    @Override
                    public void onEnd(@NonNull Call call) {
                        super.onEnd(call);
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                    }
                });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
