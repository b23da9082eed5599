/*
 * Shows one category's items in a two-column grid, filled by paged ConfluenceListApi requests.
 * getData is the single loader for the first load, pull-to-refresh and load-more. The inherited
 * page counter is shared state: onRefresh resets it to 1, each successful response increments it,
 * and the page == 1 test in onSucceed decides between replacing and appending the adapter's data.
 * A tap sends the tapped entry through open to a details, audio or video screen chosen by its
 * numeric type.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonListPageEntry;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.api.picturedetails.ConfluenceListApi;
import com.bravavan.lwmorelink.module.entry.ConfluenceListEntry;
import com.bravavan.lwmorelink.module.ui.activity.video.VideoCollectionActivity;
import com.bravavan.lwmorelink.module.ui.adapter.PictureBooksGroupChildAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import okhttp3.Call;

/**
 * The books of one category ("id"), two columns, paged; a tap opens the book by its type.
 */
public class PictureBooksChildActivity extends AppActivity implements StatusAction {

    /**
     * Category id from the launching intent, sent with every page request; within this class it is
     * assigned only in initView.
     */
    private String id;
    private StatusLayout statusLayout;
    private SmartRefreshLayout refresh;
    private PictureBooksGroupChildAdapter adapter;

    /**
     * initView reads back the same "id" and "title" keys, so renaming a key on one side breaks the
     * other; a missing id reaches the request as null.
     */
    public static void start(Context context, String id, String title) {
        Intent intent = new Intent(context, PictureBooksChildActivity.class);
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
        setTitle(getIntent().getStringExtra("title"));
        statusLayout = findViewById(R.id.status_layout);
        refresh = findViewById(R.id.refresh);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter = new PictureBooksGroupChildAdapter(this));
        // getItem(position) is resolved at tap time, so after a refresh the tap opens whatever
        // entry now sits at that position.
        adapter.setOnItemListener(position -> open(adapter.getItem(position)));
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 before loading makes onSucceed replace the list instead of
                // appending to it. Load-more leaves page as the last success left it, which is
                // already the next page number.
                page = 1;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Dispatch by type: 0 opens PictureBooksDetailsActivity, 1 the audio details screen and 2 the
     * video collection. Any other type is ignored, so tapping such an entry does nothing. The
     * numeric id is passed on as a string.
     */
    private void open(ConfluenceListEntry entry) {
        String entryId = String.valueOf(entry.getId());
        if (entry.getType() == 0) {
            PictureBooksDetailsActivity.start(this, entryId);
        } else if (entry.getType() == 1) {
            PictureBooksDetailsAudioActivity.start(this, entryId);
        } else if (entry.getType() == 2) {
            VideoCollectionActivity.start(this, entryId);
        }
    }

    private void getData() {
        EasyHttp.get(this)
                .api(new ConfluenceListApi().setParam(page, size, id))
                .request(new HttpCallback<HttpData<CommonListPageEntry<ConfluenceListEntry>>>(this) {
                    @Override
                    public void onSucceed(HttpData<CommonListPageEntry<ConfluenceListEntry>> result) {
                        CommonListPageEntry<ConfluenceListEntry> data = result.getData();
                        // page still holds the number just requested, because it is incremented
                        // only at the end of this method; a failed request leaves it unchanged, so
                        // the next load-more asks for the same page again.
                        if (page == 1) {
                            adapter.setData(data.getList());
                        } else {
                            adapter.addData(data.getList());
                        }
                        // Checked after merging, so the empty-state layout appears only when the
                        // whole list is empty, as with an empty first page, and not merely because
                        // a later page came back empty.
                        if (adapter.getCount() < 1) {
                            showLayout(R.mipmap.icon_not_order, R.string.status_layout_not_data, null);
                        } else {
                            showComplete();
                        }
                        // total counts the pages of the category
                        refresh.setEnableLoadMore(page < data.getTotal());
                        // page advances only after the test above, so the comparison uses the page
                        // just loaded. With total 3, loading page 2 keeps load-more on (2 < 3) and
                        // sets page to 3; loading page 3 turns it off (3 < 3 is false).
                        page++;
                    }

                    @Override
                    public void onEnd(Call call) {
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
}
