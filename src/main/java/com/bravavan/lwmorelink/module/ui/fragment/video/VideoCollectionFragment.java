/*
 * Lists videos handed in by the caller and keeps each row's play flag in step with other screens
 * through the global event bus. getInstance serializes the list into the arguments. initView
 * restores the list, builds the adapter and registers for events, and initData then sets the
 * starting play flags and fills the adapter. A row tap marks that row and posts a VideoWrap with
 * its index, and an incoming VideoChildWrap marks the row at its current index. The registration
 * made in initView is undone in onDestroy.
 */
package com.bravavan.lwmorelink.module.ui.fragment.video;

import android.os.Bundle;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.TitleBarFragment;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.entry.VideoEntry;
import com.bravavan.lwmorelink.module.ui.adapter.VideoCollectionAdapter;
import com.bravavan.manager.EventBusManager;
import com.bravavan.wrap.VideoChildWrap;
import com.bravavan.wrap.VideoWrap;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoCollectionFragment extends TitleBarFragment implements StatusAction {


    public static VideoCollectionFragment getInstance(List<VideoEntry> list) {
        VideoCollectionFragment fragment = new VideoCollectionFragment();
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to be serializable, such as an ArrayList; any other
        // list type throws a ClassCastException here.
        bundle.putSerializable("list", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    private List<VideoEntry> list;
    private String id;
    private SmartRefreshLayout refresh;
    private StatusLayout statusLayout;
    private WrapRecyclerView recyclerView;
    private VideoCollectionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_collection;
    }

    @Override
    protected void initView() {
        list = (List<VideoEntry>) getArguments().getSerializable("list");
        refresh = findViewById(R.id.refresh);
        statusLayout = findViewById(R.id.status_layout);
        recyclerView = findViewById(R.id.recycler_view);
        // Refresh and load-more are both turned off because the whole list arrives through the
        // arguments, with nothing to fetch.
        refresh.setEnableLoadMore(false);
        refresh.setEnableRefresh(false);
        adapter = new VideoCollectionAdapter(getAttachActivity());
        recyclerView.setAdapter(adapter);

        // After a tap on row 2 of four, row 2 is the only row with play true, one VideoWrap(2) is
        // posted, and notifyDataSetChanged redraws every row.
        adapter.setOnItemClickListener(position -> {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (i == position) {
                    EventBusManager.getInstance().getGlobalEventBus().post(new VideoWrap(position));
                    adapter.getItem(i).setPlay(true);
                } else {
                        adapter.getItem(i).setPlay(false);
                }
            }
            adapter.notifyDataSetChanged();
        });

        // The guard stops a second registration of the same instance if initView runs again,
        // because EventBus throws an exception on a duplicate register.
        if (!EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().register(this);
        }
    }

    @Override
    protected void initData() {
        // With a null or empty list the adapter is left empty.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // For a VIP user only the first entry starts as playing; for example, three
                // entries become true, false, false.
                if ("1".equals(UserInfoSource.getIsVip())) {
                    if (i == 0) {
                        list.get(i).setPlay(true);
                    } else{
                        list.get(i).setPlay(false);
                    }
                } else if ("1".equals(list.get(0).getIsFree())) {
                    list.get(i).setPlay(true);
                } else {
                    list.get(i).setPlay(false);
                }
            }

            adapter.setData(list);
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, which matches the guard in initView.
        if (EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly. If current is outside
     * the rows, every row is set to false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnVideoWrap(VideoChildWrap wrap) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i == wrap.current) {
                adapter.getItem(i).setPlay(true);
            } else {
                adapter.getItem(i).setPlay(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
