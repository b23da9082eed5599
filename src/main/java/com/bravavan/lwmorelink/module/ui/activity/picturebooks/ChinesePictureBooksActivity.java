/*
 * Shows the groups of one picture-book category in a three-column grid and opens
 * PictureBooksChildActivity for a tapped child. The id extra from start is parsed as an int and
 * sent to ConfluenceTypeListApi once, from initData. The returned groups are appended to
 * arrayList, which the adapter was built over, and the adapter is notified. onResume and onPause
 * report TCAgent page start and end events under the same page name.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.api.classify.ConfluenceTypeListApi;
import com.bravavan.lwmorelink.module.entry.GroupBookShelfEntry;
import com.bravavan.lwmorelink.module.ui.adapter.GroupChinesePictureBooksAdapter;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tendcloud.tenddata.TCAgent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 中文绘本
 */

public class ChinesePictureBooksActivity extends AppActivity {

    /**
     * Backing list for the grouped adapter and the click handler; filled only by getData.
     */
    ArrayList<GroupBookShelfEntry> arrayList = new ArrayList<>();

    private GroupChinesePictureBooksAdapter adapter;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    private View headView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private String id;


    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ChinesePictureBooksActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chinese_picture_books;
    }

    @Override
    protected void initView() {
        // Must hold a decimal integer: getData passes it to Integer.parseInt, which throws
        // NumberFormatException when the extra is absent or not numeric.
        id = getIntent().getStringExtra("id");

        adapter = new GroupChinesePictureBooksAdapter(this, arrayList);
        recyclerView.setAdapter(adapter);

        // Three columns, laid out by a manager that is handed the grouped adapter.
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(this, 3, adapter);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter.setOnChildClickListener((adapter, holder, groupPosition, childPosition) -> {
            // Passes the tapped child's id as a String, along with its name, to the child list
            // screen.
            PictureBooksChildActivity.start(this, arrayList.get(groupPosition).getSubConfluenceTypeFrontVoList().get(childPosition).getId() + "", arrayList.get(groupPosition).getSubConfluenceTypeFrontVoList().get(childPosition).getName());

        });

    }

    @Override
    protected void initData() {
        getData();
    }


    private void getData() {

        EasyHttp.get(this)
                .api(new ConfluenceTypeListApi().setParam(Integer.parseInt(id)))
                .request(new HttpCallback<HttpData<List<GroupBookShelfEntry>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<GroupBookShelfEntry>> response) {
                        // Appends to the list the adapter already holds, so a second call would
                        // duplicate every group.
                        arrayList.addAll(response.getData());
                        adapter.notifyDataChanged();
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onResume so TCAgent can pair the start and end of each visit.
        TCAgent.onPageEnd(getContext(), "中文绘本页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), "中文绘本页面");
    }

}
