/*
 * Shows one home-tab page of content blocks fetched by id, and sends taps on block items to other
 * screens. getInstance stores the id in the arguments. initView reads it back, wires the grouped
 * adapter and its item listener, turns off pull gestures and shows the loading state. initData
 * calls getIndexNavigationById, whose callback switches the status layout to complete or error and
 * hands the block list to the adapter. The item listener reads the tapped item from the adapter's
 * current data by group and item position, then picks a destination from the item's numeric type.
 */
package com.bravavan.lwmorelink.module.ui.fragment.home.child;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.TitleBarFragment;
import com.bravavan.lwmorelink.common.datasource.LoginSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.WeChatUtils;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.api.home.IndexFrontDetail;
import com.bravavan.lwmorelink.module.entry.BlockItemListEntry;
import com.bravavan.lwmorelink.module.entry.BlockListEntry;
import com.bravavan.lwmorelink.module.entry.FrontDetailEntry;
import com.bravavan.lwmorelink.module.entry.PlayRecordEntry;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.AudioClassifyActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.ChinesePictureBooksActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.NewArrivalAudioActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksChildActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksClassifyActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsAudioActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsAudioReadActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsReadActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.LeadMemberActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.OpenMemberActivity;
import com.bravavan.lwmorelink.module.ui.activity.video.FeaturedVideosActivity;
import com.bravavan.lwmorelink.module.ui.activity.video.VideoCollectionActivity;
import com.bravavan.lwmorelink.module.ui.adapter.PictureBooksChildAdapter;
import com.bravavan.lwmorelink.module.ui.demo.activity.BrowserActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.RoundAngleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import okhttp3.Call;

public class PictureBooksChildFragment extends TitleBarFragment implements
        StatusAction {

    private RoundAngleImageView imgFooter;

    private Bitmap coverBitmap;

    /**
     * The "position" key carries the block page id passed to the request, not a list position.
     */
    public static PictureBooksChildFragment getInstance(int id) {
        PictureBooksChildFragment fragment = new PictureBooksChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String title, subTitle;
    private int id;

    SwipeRecyclerView recyclerView;
    StatusLayout statusLayout;
    SmartRefreshLayout refresh;

    PlayRecordEntry entry;

    private PictureBooksChildAdapter adapter;
    private View headView;
    private View footView;
    private TextView tvZwhb;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_books_child;
    }

    @Override
    protected void initView() {
        // Needs the arguments set by getInstance; if getArguments() returned null this line would
        // throw.
        id = getArguments().getInt("position");
        recyclerView = findViewById(R.id.recycler_view);
        statusLayout = findViewById(R.id.status_layout);
        refresh = findViewById(R.id.refresh);
        adapter = new PictureBooksChildAdapter(getAttachActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        recyclerView.setAdapter(adapter);
        entry = new PlayRecordEntry();
        // groupPosition indexes the adapter's block list and itemPosition indexes that block's
        // item list, both taken from the data last given to setData.
        adapter.setOnItemListener((groupPosition, itemPosition) -> {
            BlockListEntry blockListEntry = adapter.getData().get(groupPosition);
            BlockItemListEntry entry = blockListEntry.getBlockItemList().get(itemPosition);
            // Open the target page for the item's type
            switch (entry.getType()) {
                // Type 0 opens the item's site URL with no login check; types 10 and 19 likewise
                // skip the check.
                case 0:
                    BrowserActivity.start(getAttachActivity(), entry.getSiteUrl());
                    break;
                // Each gated branch opens nothing when LoginSource.isStartLogin() returns false;
                // types 1, 7 and 12 all open the same screen with the item id.
                case 1:
                    if (LoginSource.isStartLogin()) {
                        ChinesePictureBooksActivity.start(getAttachActivity(), entry.getId());
                    }
                    break;
                case 2:
                    if (LoginSource.isStartLogin()) {
                        PictureBooksDetailsActivity.start(getAttachActivity(), entry.getConfluenceId());
                    }
                    break;
                // Type 3 passes the picture id and type 5 the audio id, while types 2, 4, 6, 8, 9,
                // 14 and 15 pass the confluence id.
                case 3:
                    if (LoginSource.isStartLogin()) {
                        PictureBooksDetailsReadActivity.start(getAttachActivity(), entry.getPictureId());
                    }
                    break;
                case 4:
                    if (LoginSource.isStartLogin()) {
                        PictureBooksDetailsAudioActivity.start(getAttachActivity(), entry.getConfluenceId());
                    }
                    break;
                case 5:
                    if (LoginSource.isStartLogin()) {
                        PictureBooksDetailsAudioReadActivity.start(getAttachActivity(), entry.getAudioId());
                    }
                    break;
                case 6:
                    if (LoginSource.isStartLogin()) {
                        VideoCollectionActivity.start(getAttachActivity(), entry.getConfluenceId());
                    }
                    break;
                case 7:
                    if (LoginSource.isStartLogin()) {
                        ChinesePictureBooksActivity.start(getAttachActivity(), entry.getId());
                    }
                    break;
                case 8:
                    // Types 8 and 9 lead to the same classify screen with the confluence id and
                    // title.
                    if (LoginSource.isStartLogin()) {
                        PictureBooksClassifyActivity.start(getAttachActivity(), entry.getConfluenceId(), entry.getTitle());
                    }
                    break;
                case 9:
                    if (LoginSource.isStartLogin()) {
                        PictureBooksClassifyActivity.start(getAttachActivity(), entry.getConfluenceId(), entry.getTitle());
                    }
                    break;
                case 10:
                    LeadMemberActivity.start(getAttachActivity(), entry.getConfluenceId());
                    break;
                // Type 11 checks LoginSource.isLogin() rather than isStartLogin() before opening
                // the membership page.
                case 11:
                    if (LoginSource.isLogin()) {
                        startActivity(OpenMemberActivity.class);
                    }
                    break;
                case 12:
                    if (LoginSource.isStartLogin()) {
                        ChinesePictureBooksActivity.start(getAttachActivity(), entry.getId());
                    }
                    break;
                case 13:
                    if (LoginSource.isStartLogin()) {
                        AudioClassifyActivity.start(getAttachActivity(), entry.getId(),entry.getTitle());
                    }
                    break;
                case 14:
                    if (LoginSource.isStartLogin()) {
                        PictureBooksChildActivity.start(getAttachActivity(),entry.getConfluenceId(),entry.getTitle());
                    }
                    break;
                case 15:
                    if (LoginSource.isStartLogin()) {
                        NewArrivalAudioActivity.start(getAttachActivity(),entry.getConfluenceId(),entry.getTitle());
                    } break;
                case 16:
                    if (LoginSource.isStartLogin()) {
                        String url = entry.getSiteUrl() + "?token=" + LoginSource.getToken() + "&source=android";
                        // Only the bare site URL is logged, so the token is not written to the
                        // log.
                        Log.d("访问的地址",entry.getSiteUrl());
                        BrowserActivity.start(getAttachActivity(), url);
                    }
                    break;
                case 17: // 跳转微信小程序
                    // Here the site URL field holds comma-separated mini program fields instead of
                    // a web address.
                    if (entry.getSiteUrl().contains(",")) {
                        // Trailing empty parts are kept, so "id," still has a (blank) path at [1]
                        String[] parts = entry.getSiteUrl().split(",", -1);
                        // With three or more fields, the first and third are sent and the second
                        // is skipped: "a,b,c" sends ("a", "c"), while "a,b" sends ("a", "b").
                        if (parts.length >= 3) {
                            WeChatUtils.getInstance(getContext()).sendOpenApplets(parts[0], parts[2]);
                        } else {
                            WeChatUtils.getInstance(getContext()).sendOpenApplets(parts[0], parts[1]);
                        }
                    } else {
                        // With no comma there are no fields to split, so a fixed id and page path
                        // are sent.
                        WeChatUtils.getInstance(getContext()).sendOpenApplets("YOUR_MINI_PROGRAM_ID", "pages/common/blank-page/index");
                    }
                    break;
                // Any type not listed, such as 18, matches no case and the tap does nothing.
                case 19:
                    startActivity(FeaturedVideosActivity.class);
                    break;
            }

        });
        // With both gestures off, the page loads only through initData; the finish calls in onEnd
        // just close any pending layout state.
        refresh.setEnableLoadMore(false);
        refresh.setEnableRefresh(false);
        // The loading state stays until the request callback calls showComplete or showError.
        showLoading();
    }

    @Override
    protected void initData() {
        getIndexNavigationById();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Issues a GET for the blocks of this page's id; EasyHttp.get(this) ties the request and its
     * callback to this fragment.
     */
    public void getIndexNavigationById() {
        EasyHttp.get(this)
                .api(new IndexFrontDetail().setParam(id))
                .request(new HttpCallback<HttpData<FrontDetailEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<FrontDetailEntry> result) {
                        // showComplete runs before the size check, so an empty block list still
                        // shows the content view rather than an empty state.
                        showComplete();
                        // An empty list leaves the adapter's current data in place instead of
                        // clearing it.
                        if (result.getData().getBlockList().size() > 0) {
                            adapter.setData(result.getData().getBlockList());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Switches to the error state; the listener passed here takes no action
                        // when triggered.
                        showError(listener -> {
                        });
                    }

                    @Override
                    public void onEnd(Call call) {
                        // onEnd follows both success and failure, so the refresh layout is
                        // released in either case.
                        super.onEnd(call);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }

    /**
     * Any message delivered to this handler hides the fragment's dialog; its what, arg and obj
     * fields are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideDialog();
        }
    };
}
