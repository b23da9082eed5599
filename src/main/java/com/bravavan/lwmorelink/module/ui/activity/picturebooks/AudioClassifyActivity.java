/*
 * Shows category groups in a three-column grid and opens AudioListActivity for a tapped child.
 * start puts the id and title into the Intent, and initView reads them back, sets the screen title
 * and builds GroupChinesePictureBooksAdapter over the shared arrayList. initData makes a single
 * request through ConfluenceTypeApi with the fixed parameter "3". The groups it returns are
 * appended to arrayList and the adapter is told to redraw. Child clicks index that same list by
 * group and child position.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.api.classify.ConfluenceTypeApi;
import com.bravavan.lwmorelink.module.entry.BookShelfChildEntry;
import com.bravavan.lwmorelink.module.entry.GroupBookShelfEntry;
import com.bravavan.lwmorelink.module.ui.adapter.GroupChinesePictureBooksAdapter;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AudioClassifyActivity extends AppActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private String id;
    private String titleStr;

    /**
     * Shared with the adapter, which was built over this list, and with the click handler; changes
     * show only after notifyDataChanged.
     */
    ArrayList<GroupBookShelfEntry> arrayList = new ArrayList<>();
    private GroupChinesePictureBooksAdapter adapter;


    public static void start(Context context, String id, String title) {
        Intent intent = new Intent(context, AudioClassifyActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_classify;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        titleStr = getIntent().getStringExtra("title");
        setTitle(titleStr);
        adapter = new GroupChinesePictureBooksAdapter(this, arrayList);
        recyclerView.setAdapter(adapter);

        // Three columns, laid out by a manager that is handed the grouped adapter.
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(this, 3, adapter);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter.setOnChildClickListener((adapter, holder, groupPosition, childPosition) -> {
            // groupPosition and childPosition index arrayList directly, so the list must not
            // change between layout and click; the numeric id becomes a String for the Intent.
            BookShelfChildEntry entry = arrayList.get(groupPosition).getSubConfluenceTypeFrontVoList().get(childPosition);
            AudioListActivity.start(getContext(), entry.getId() + "", entry.getName());

        });
    }

    @Override
    protected void initData() {
        getData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through AudioClassifyActivity_ViewBinding, which looks each
        // one up in the window's decor view.
        ButterKnife.bind(this);

    }


    private void getData() {

        EasyHttp.get(this)
                .api(new ConfluenceTypeApi().setParam("3"))
                .request(new HttpCallback<HttpData<List<GroupBookShelfEntry>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<GroupBookShelfEntry>> data) {
                        // addAll appends, so calling getData a second time without clearing
                        // arrayList would show every group twice.
                        arrayList.addAll(data.getData());
                        adapter.notifyDataChanged();
                    }
                });
    }


}
