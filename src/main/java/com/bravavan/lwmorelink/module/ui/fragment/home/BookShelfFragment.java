/*
 * Shows a logged-in user's bookshelf with three grid sections (collected books, play history and
 * customized books), each hidden when it has nothing, plus a status layout for the no-data and
 * not-logged-in cases. initView finds the views, builds the adapters with click handlers that
 * choose a detail screen from each item's type fields, and registers with the global event bus.
 * onResume starts the collect and customized requests and fills play history from local storage.
 * The request callbacks store listCollects and listCustomized, which onResume reads to decide on
 * the empty state.
 */
package com.bravavan.lwmorelink.module.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.TitleBarFragment;
import com.bravavan.lwmorelink.common.datasource.LoginSource;
import com.bravavan.lwmorelink.common.datasource.PlayRecordSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.manager.ActivityManager;
import com.bravavan.lwmorelink.common.utils.CommonListPageEntry;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.common.wrap.RefreshBooksWrap;
import com.bravavan.lwmorelink.module.api.picturedetails.BookUserMyListApi;
import com.bravavan.lwmorelink.module.api.shelf.GetCollectListApi;
import com.bravavan.lwmorelink.module.api.shelf.MineListApi;
import com.bravavan.lwmorelink.module.entry.CollectEntry;
import com.bravavan.lwmorelink.module.entry.PlayRecordEntry;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsAudioActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsAudioReadActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsReadActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.ReaderCustomizedActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.CodeLoginActivity;
import com.bravavan.lwmorelink.module.ui.adapter.MyCollectAdapter;
import com.bravavan.lwmorelink.module.ui.adapter.MyPlayRecordAdapter;
import com.bravavan.lwmorelink.module.ui.adapter.MyPlayRecordCustomBookAdapter;
import com.bravavan.manager.EventBusManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookShelfFragment extends TitleBarFragment<HomeActivity> implements StatusAction {

    TextView tvMoreLove, tvMoreRecord;
    RecyclerView recyclerViewLove, recyclerViewPlayRecord, recyclerViewCustomized;
    private LinearLayout lyDzHb,lyWdZa,lyBfJl;
    private MyCollectAdapter myCollectAdapter;
    private MyPlayRecordAdapter myPlayRecordAdapter;
    private MyPlayRecordCustomBookAdapter customizedAdapter;

    /**
     * Last results of the collect and customized requests. They are null until a request succeeds,
     * and onResume reads them before the new requests finish.
     */
    private List<CollectEntry> listCollects;
    private List<PlayRecordEntry> listCustomized;


    public static BookShelfFragment getInstance() {
        return new BookShelfFragment();
    }

    private StatusLayout statusLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_shelf;
    }

    @Override
    protected void initView() {
        setTitle("宝宝书架");
        tvMoreLove = findViewById(R.id.tv_more_love);
        tvMoreRecord = findViewById(R.id.tv_more_record);
        recyclerViewLove = findViewById(R.id.recycler_view_love);
        recyclerViewPlayRecord = findViewById(R.id.recycler_view_play_record);
        recyclerViewCustomized = findViewById(R.id.recycler_view_customized);
        lyDzHb=findViewById(R.id.ly_dz_hb);
        lyWdZa=findViewById(R.id.ly_wd_za);
        lyBfJl=findViewById(R.id.ly_bf_jl);

        statusLayout = findViewById(R.id.status_layout);

        // Each of the three sections uses a three-column grid.
        recyclerViewLove.setLayoutManager(new GridLayoutManager(getAttachActivity(), 3));
        recyclerViewLove.setAdapter(myCollectAdapter = new MyCollectAdapter(getAttachActivity()));

        // An item with conType "0" opens picture book details and "1" opens audio details; any
        // other non-empty value does nothing. When conType is empty, a pictureId wins over an
        // audioId, and an item with neither does nothing.
        myCollectAdapter.setOnItemListener(position -> {
            CollectEntry collectEntry = myCollectAdapter.getItem(position);
            if (!TextUtils.isEmpty(collectEntry.getConType())) {

                if ("0".equals(collectEntry.getConType())) {
                    PictureBooksDetailsActivity.start(getAttachActivity(), collectEntry.getConfluenceId());

                } else if ("1".equals(collectEntry.getConType())) {
                    PictureBooksDetailsAudioActivity.start(getAttachActivity(), collectEntry.getConfluenceId());
                }

            } else {
                if (!TextUtils.isEmpty(collectEntry.getPictureId())) {
                    PictureBooksDetailsReadActivity.start(getAttachActivity(), collectEntry.getPictureId());
                } else if (!TextUtils.isEmpty(collectEntry.getAudioId())) {
                    PictureBooksDetailsAudioReadActivity.start(getAttachActivity(), collectEntry.getAudioId());
                }
            }


        });


        recyclerViewPlayRecord.setLayoutManager(new GridLayoutManager(getAttachActivity(), 3));

        recyclerViewPlayRecord.setAdapter(myPlayRecordAdapter = new MyPlayRecordAdapter(getAttachActivity()));

        // EventBus register throws for a subscriber that is already registered, so the check
        // guards a repeat initView on the same instance. onDestroy undoes this.
        if (!EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().register(this);
        }
        // Types 0 to 3 open picture read, picture details, audio details and audio read. Any other
        // type is ignored. This mapping differs from the one used for the collect list.
        myPlayRecordAdapter.setOnItemListener(position -> {

            PlayRecordEntry playRecordEntry = myPlayRecordAdapter.getData().get(position);

            int type = playRecordEntry.getType();

            switch (type) {
                case 0:
                    PictureBooksDetailsReadActivity.start(getAttachActivity(), playRecordEntry.getId());
                    break;
                case 1:
                    PictureBooksDetailsActivity.start(getAttachActivity(), playRecordEntry.getId());
                    break;
                case 2:
                    PictureBooksDetailsAudioActivity.start(getAttachActivity(), playRecordEntry.getId());
                    break;
                case 3:
                    PictureBooksDetailsAudioReadActivity.start(getAttachActivity(), playRecordEntry.getId());
                    break;
            }
        });


        recyclerViewCustomized.setLayoutManager(new GridLayoutManager(getAttachActivity(), 3));
        recyclerViewCustomized.setAdapter(customizedAdapter = new MyPlayRecordCustomBookAdapter(getAttachActivity()));

        customizedAdapter.setOnItemListener(position -> {

            PlayRecordEntry playRecordEntry = customizedAdapter.getItem(position);
            // The cover passed on is imgCover when non-empty, otherwise coverImg.
            ReaderCustomizedActivity.start(getContext(), playRecordEntry.getId(), playRecordEntry.getTitle(), TextUtils.isEmpty(playRecordEntry.getImgCover()) ? playRecordEntry.getCoverImg() : playRecordEntry.getImgCover());

        });

    }


    @Override
    protected void initData() {
        // Only logs the stored play records. The sections are filled in onResume so they refresh
        // each time the page returns.
        Log.d("获取数据", "" + PlayRecordSource.getData().toString());

    }




    @Override
    public void onResume() {
        super.onResume();
        // 统计：页面曝光量
        TCAgent.onPageStart(getContext(), "书架页面");
        // Both requests below return asynchronously, so their sections update after this method
        // has returned.
        if (LoginSource.isLogin()) {

            getCollectList();

            getCustomized();

            List<PlayRecordEntry> list = PlayRecordSource.getData();

            // The empty state appears only when play history, the previous collect result and the
            // previous customized result are all null or empty. For example, no local records but
            // two items in listCollects skips it and goes on.
            if (list == null || list.size() < 1) {
                if (listCollects == null || listCollects.size() < 1)
                    if (listCustomized == null || listCustomized.size() < 1) {
                        showLayout(R.mipmap.icon_not_order, "暂无数据", null, null);
                        return;
                    }

            }

            // With no play history the section is hidden and the method returns before
            // showComplete, leaving the status layout to the request callbacks.
            if (list == null || list.size() < 1) {

                lyBfJl.setVisibility(View.GONE);
                return;
            }
            showComplete();
            lyBfJl.setVisibility(View.VISIBLE);
            myPlayRecordAdapter.setData(list);
        } else {
            // When not logged in, the button opens the code login screen from the top activity,
            // with the extra "type" set to 1.
            showLayout(R.mipmap.icon_not_order, "未登录", "去登录", v -> {
                Activity activity = ActivityManager.getInstance().getTopActivity();
                Intent intent = new Intent(activity, CodeLoginActivity.class);
                intent.putExtra("type", 1);
                activity.startActivity(intent);
            });
        }
    }


    //重写 当前 fragment不需要状态 栏
    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting.
        return !super.isStatusBarEnabled();
    }

    /**
     * Requests one page of six collect items, using the inherited page value.
     */
    private void getCollectList() {
        EasyHttp.get(this)
                .api(new GetCollectListApi().setParam(page, 6))
                .request(new HttpCallback<HttpData<CommonListPageEntry<CollectEntry>>>(this) {

                    @Override
                    public void onSucceed(HttpData<CommonListPageEntry<CollectEntry>> result) {
                        // Stored before the total is checked, so onResume sees the latest list
                        // even when the section ends up hidden.
                        listCollects = result.getData().getList();
                        // A total of 1 or more shows the section with the returned list and clears
                        // the status layout. A total of 0 hides the section.
                        if (result != null && result.getData().getTotal() >= 1) {

                            showComplete();
                            lyWdZa.setVisibility(View.VISIBLE);
                            myCollectAdapter.setData(result.getData().getList());

                        } else {

                            lyWdZa.setVisibility(View.GONE);

                        }
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnRefreshBooksWrap(RefreshBooksWrap refreshBooksWrap) {
        // Reloads only for a logged-in user and a code of 200. Any other event is ignored.
        if (LoginSource.isLogin() && refreshBooksWrap.code == 200) {
            getCollectList();
        }
    }


    private void getPictureList() {

    }

    private void getMineList() {
        EasyHttp.get(this)
                .api(new MineListApi().setParam(page, 6))
                .request(new HttpCallback<HttpData<CommonListPageEntry<CollectEntry>>>(this) {

                    @Override
                    public void onSucceed(HttpData<CommonListPageEntry<CollectEntry>> result) {
                        if (result != null) {

                            result.getData().getTotal();

                        }
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so refresh events stop reaching a destroyed
        // fragment.
        if (EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing started in onResume. The page name must match the one passed to
        // onPageStart.
        TCAgent.onPageEnd(getContext(), "书架页面");
    }

    //我的宝宝定制绘本列表 customized
    private void getCustomized() {
        EasyHttp.get(this)
                .api(new BookUserMyListApi())
                .request(new HttpCallback<HttpData<List<PlayRecordEntry>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<PlayRecordEntry>> result) {
                        // Same pattern as the collect list. The result is stored first, then the
                        // section shows when at least one item came back.
                        listCustomized = result.getData();

                        if (result != null && result.getData().size() >= 1) {
                            showComplete();
                            lyDzHb.setVisibility(View.VISIBLE);
                            customizedAdapter.setData(result.getData());

                        } else {

                            lyDzHb.setVisibility(View.GONE);
                        }
                    }
                });

    }

    @Override
    public StatusLayout getStatusLayout() {
        // Gives StatusAction the layout found in initView. It is null before initView runs.
        return statusLayout;
    }

}
