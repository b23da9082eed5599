/*
 * Shows the audio list held by MusicAudioCollector in a list that cannot scroll by itself, and on
 * a tap either plays a track through an event-bus message or opens the audio reading screen.
 * Refresh and load-more both just re-read the collector. The network is queried only when the
 * adapter holds fewer than two rows or the collector holds exactly one song; getDataList then
 * replaces the collector's songs with the fetched list before acting. Item taps and every path
 * through getDataList go on only for a VIP flag of "1" or an item with isFree 1; anything else
 * opens the membership screen.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks.child;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.TitleBarFragment;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonListPageEntry;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.common.wrap.MyAudioServiceWrap;
import com.bravavan.lwmorelink.module.api.picturedetails.ConfluenceItemAudioListApi;
import com.bravavan.lwmorelink.module.controller.MusicAudioCollector;
import com.bravavan.lwmorelink.module.entry.ConfluenceListEntry;
import com.bravavan.lwmorelink.module.entry.MusicEntry;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsAudioReadActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.OpenMemberActivity;
import com.bravavan.lwmorelink.module.ui.adapter.PictureBooksDetailsVideoChildAdapter;
import com.bravavan.manager.EventBusManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PictureBooksDetailsAudioChildFragment extends TitleBarFragment implements StatusAction {

    /**
     * Read from the "position" argument and sent as the last parameter of
     * ConfluenceItemAudioListApi.
     */
    private int id;

    SwipeRecyclerView recyclerView;
    StatusLayout statusLayout;
    SmartRefreshLayout refresh;

    /**
     * Raw entries from the last getDataList response, from which the callback builds MusicEntry
     * objects.
     */
    List<ConfluenceListEntry> list;

    private PictureBooksDetailsVideoChildAdapter adapter;

    /**
     * Stores id under the key "position", which initView reads back; initView calls getArguments()
     * without a check, so the fragment must be created here.
     */
    public static PictureBooksDetailsAudioChildFragment getInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", id);
        PictureBooksDetailsAudioChildFragment fragment = new PictureBooksDetailsAudioChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_books_child;
    }

    @Override
    protected void initView() {
        id = getArguments().getInt("position");

        recyclerView = findViewById(R.id.recycler_view);
        statusLayout = findViewById(R.id.status_layout);
        refresh = findViewById(R.id.refresh);

        // Vertical scrolling is turned off on the list itself, so any scrolling has to come from
        // the enclosing layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity()) {
            @Override
            public boolean canScrollVertically() {
                // 禁止滑动
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);

        adapter = new PictureBooksDetailsVideoChildAdapter(getAttachActivity());
        recyclerView.setAdapter(adapter);

        showLoading();
        // Type 1 tells getDataList to play through the event bus. With 0 or 1 adapter rows, or
        // exactly one song in the collector, the list is fetched first; an adapter count of 1 goes
        // to getDataList(position, 1) even for a VIP. Otherwise VIP users and free items post
        // MyAudioServiceWrap for that position, and other users open OpenMemberActivity.
        adapter.setOnItemListener(position -> {
            if (adapter.getCount() < 2) {
                getDataList(position, 1);
            } else {
                if (MusicAudioCollector.getSongsList().size() == 1) {
                    getDataList(position, 1);
                } else {
                    if (!TextUtils.isEmpty(UserInfoSource.getIsVip()) && "1".equals(UserInfoSource.getIsVip())) {
                        EventBusManager.getInstance().getGlobalEventBus().post(MyAudioServiceWrap.getInstance(position));
                    } else {
                        if (adapter.getItem(position).getIsFree() == 1) {
                            EventBusManager.getInstance().getGlobalEventBus().post(MyAudioServiceWrap.getInstance(position));
                        } else {
                            startActivity(OpenMemberActivity.class);
                        }
                    }
                }
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets page to 1, which getDataList sends with its next request; getData itself
                // does not read it.
                page = 1;
                getData();
            }
        });

        // Same fetch-first rule as the item tap, but with type 0 so a fetched track opens
        // PictureBooksDetailsAudioReadActivity. With a loaded list it opens the reading screen for
        // the item's audio id with no VIP or free check.
        adapter.setOnItemPlayClickListener(position -> {
            if (adapter.getCount() < 2) {
                getDataList(position, 0);
            } else {
                if (MusicAudioCollector.getSongsList().size() == 1) {
                    getDataList(position, 0);
                } else {
                    MusicEntry item = adapter.getItem(position);
                    PictureBooksDetailsAudioReadActivity.start(getAttachActivity(), String.valueOf(item.getAudioId()));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh fires onRefresh above, so the first display also goes through getData.
        refresh.autoRefresh();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /***
     *   显示播放器中的音频列表
     */
    private void getData() {
        // Emptiness is judged on getSongsList while the rows come from getShowSongList. Both
        // branches end the refresh and load-more indicators so the pull header is not left open.
        if (MusicAudioCollector.getSongsList().size() > 0) {
            showComplete();
            adapter.setData(MusicAudioCollector.getShowSongList());
            refresh.finishRefresh();
            refresh.finishLoadMore();
        } else {
            showEmpty();
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    private void getDataList(int index, int type) {
        // Requests the audio list for id with page and size, then replaces the collector's songs
        // so that play indices follow the fetched order.
        EasyHttp.get(this).
                api(new ConfluenceItemAudioListApi().setParam(page, size, String.valueOf(id))).
                request(new HttpCallback<HttpData<CommonListPageEntry<ConfluenceListEntry>>>(this) {
                    @Override
                    public void onSucceed(HttpData<CommonListPageEntry<ConfluenceListEntry>> data) {
                        PictureBooksDetailsAudioChildFragment.this.list = data.getData().getList();
                        // The shared list is cleared before rebuilding. Each MusicEntry gets its
                        // loop index as first argument and playSecond scaled by 1000, so 90
                        // becomes 90000.
                        MusicAudioCollector.getSongsList().clear();
                        ArrayList<MusicEntry> list = new ArrayList<>();
                        for (int i = 0; i < PictureBooksDetailsAudioChildFragment.this.list.size(); i++) {
                            MusicEntry music = new MusicEntry(i,
                                    PictureBooksDetailsAudioChildFragment.this.list.get(i).getAudioId(),
                                    PictureBooksDetailsAudioChildFragment.this.list.get(i).getTitle(),
                                    PictureBooksDetailsAudioChildFragment.this.list.get(i).getSubTitle(),
                                    PictureBooksDetailsAudioChildFragment.this.list.get(i).getAudioId(),
                                    PictureBooksDetailsAudioChildFragment.this.list.get(i).getCoverImg(),
                                    PictureBooksDetailsAudioChildFragment.this.list.get(i).getPlayUrl(),
                                    PictureBooksDetailsAudioChildFragment.this.list.get(i).getPlaySecond() * 1000,
                                    PictureBooksDetailsAudioChildFragment.this.list.get(i).getIsFree());
                            list.add(music);
                        }
                        MusicAudioCollector.setSongsList(list);
                        // song_total_number is kept in step with the new list size.
                        MusicAudioCollector.song_total_number = MusicAudioCollector.size();
                        // index is the adapter position from the tap but is looked up in the
                        // fetched list, so it must fall within that list or list.get throws.
                        if (!TextUtils.isEmpty(UserInfoSource.getIsVip()) && "1".equals(UserInfoSource.getIsVip())) {
                            if (type == 1) {
                                EventBusManager.getInstance().getGlobalEventBus().post(MyAudioServiceWrap.getInstance(index));
                            } else {
                                PictureBooksDetailsAudioReadActivity.start(getAttachActivity(), String.valueOf(list.get(index).getAudioId()));
                            }
                        } else {
                            // A non-VIP user may only play or read a track whose isFree is 1.
                            MusicEntry entry = list.get(index);
                            if (entry.getIsFree() == 1) {
                                if (type == 1) {
                                    EventBusManager.getInstance().getGlobalEventBus().post(MyAudioServiceWrap.getInstance(index));
                                } else {
                                    PictureBooksDetailsAudioReadActivity.start(getAttachActivity(), String.valueOf(entry.getAudioId()));
                                }
                            } else {
                                startActivity(OpenMemberActivity.class);
                            }
                        }
                    }
                });
    }
}
