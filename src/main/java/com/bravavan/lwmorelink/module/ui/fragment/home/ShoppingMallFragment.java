/*
 * Shows one fixed front page, requested from IndexFrontDetail with parameter 29, as a list of
 * blocks whose items open different screens according to their type. initView builds the list and
 * its adapter, routes item clicks and shows the loading state. initData then fetches the page:
 * success shows the content view and fills the adapter, and failure shows the error view. Pull to
 * refresh and load more are both turned off, so the layout only holds the list. Item types 1 to 16
 * first call LoginSource.isStartLogin and stop when it returns false.
 */
package com.bravavan.lwmorelink.module.ui.fragment.home;

import android.util.Log;
import android.view.View;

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
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.AudioClassifyActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.ChinesePictureBooksActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksClassifyActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsAudioActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsAudioReadActivity;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.PictureBooksDetailsReadActivity;
import com.bravavan.lwmorelink.module.ui.adapter.PictureBooksChildAdapter;
import com.bravavan.lwmorelink.module.ui.demo.activity.BrowserActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.view.RoundAngleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import okhttp3.Call;

public class ShoppingMallFragment extends TitleBarFragment implements StatusAction {
    WrapRecyclerView recyclerView;
    SmartRefreshLayout refresh;
    StatusLayout statusLayout;
    private PictureBooksChildAdapter adapter;
    private View footView;
    private RoundAngleImageView imgFooter;

    public static ShoppingMallFragment getInstance() {
        return new ShoppingMallFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_mall;
    }

    @Override
    protected void initView() {
        setTitle("听绘本");
        recyclerView = findViewById(R.id.recycler_view);
        statusLayout = findViewById(R.id.status_layout);
        refresh = findViewById(R.id.refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new PictureBooksChildAdapter(getAttachActivity());
        recyclerView.setAdapter(adapter);
        // Both gestures are off, so the finish calls in onEnd only reset the layout's state and
        // never end a user-started refresh.
        refresh.setEnableLoadMore(false);
        refresh.setEnableRefresh(false);
        // The adapter reports the block position and the item position inside it, and the item is
        // looked up in the adapter's current data.
        adapter.setOnItemListener((groupPosition, itemPosition) -> {
            BlockListEntry blockListEntry = adapter.getData().get(groupPosition);
            BlockItemListEntry blockItemListEntry = blockListEntry.getBlockItemList().get(itemPosition);
            // Type 0 opens the site URL without a login check, every other listed type except 17
            // checks login first, and a type with no case, such as 10 or 11, does nothing.
            switch (blockItemListEntry.getType()) {
                case 0:
                    BrowserActivity.start(getAttachActivity(), blockItemListEntry.getSiteUrl());
                    break;
                case 1:
                    // A false result ends the click without opening any screen.
                    if (!LoginSource.isStartLogin()) {
                        return;
                    }
                    // Types 1, 7 and 12 all open this screen with the item's id.
                    ChinesePictureBooksActivity.start(getAttachActivity(), blockItemListEntry.getId());
                    break;
                case 2:
                    if (!LoginSource.isStartLogin()) {
                        return;
                    }
                    PictureBooksDetailsActivity.start(getAttachActivity(), blockItemListEntry.getConfluenceId());
                    break;
                case 3:
                    if (!LoginSource.isStartLogin()) {
                        return;
                    }
                    PictureBooksDetailsReadActivity.start(getAttachActivity(), blockItemListEntry.getPictureId());
                    break;
                case 4:
                    if (!LoginSource.isStartLogin()) {
                        return;
                    }
                    PictureBooksDetailsAudioActivity.start(getAttachActivity(), blockItemListEntry.getConfluenceId());
                    break;
                case 5:
                    if (!LoginSource.isStartLogin()) {
                        return;
                    }
                    PictureBooksDetailsAudioReadActivity.start(getAttachActivity(), blockItemListEntry.getAudioId());
                    break;
                case 6:
                    if (!LoginSource.isStartLogin()) {
                        return;
                    }
                    break;
                case 7:
                    if (!LoginSource.isStartLogin()) {
                        return;
                    }
                    ChinesePictureBooksActivity.start(getAttachActivity(), blockItemListEntry.getId());
                    break;
                case 8:
                    if (!LoginSource.isStartLogin()) {
                        return;
                    }
                    // Types 8, 9, 14 and 15 all open this classify screen with the confluence id
                    // and title.
                    PictureBooksClassifyActivity.start(getAttachActivity(), blockItemListEntry.getConfluenceId(), blockItemListEntry.getTitle());
                    break;
                case 9:
                    if (!LoginSource.isStartLogin()) {
                        return;
                    }
                    PictureBooksClassifyActivity.start(getAttachActivity(), blockItemListEntry.getConfluenceId(), blockItemListEntry.getTitle());
                    break;
                case 12:
                    if (!LoginSource.isStartLogin()) {
                        return;
                    }
                    ChinesePictureBooksActivity.start(getAttachActivity(), blockItemListEntry.getId());
                    break;
                case 13:
                    if (!LoginSource.isStartLogin()) {
                        return;
                    }
                    AudioClassifyActivity.start(getAttachActivity(), blockItemListEntry.getId(), blockItemListEntry.getTitle());
                    break;
                case 14:
                    if (!LoginSource.isStartLogin()) {
                        return;
                    }
                    PictureBooksClassifyActivity.start(getAttachActivity(), blockItemListEntry.getConfluenceId(), blockItemListEntry.getTitle());
                    break;
                case 15:
                    if (!LoginSource.isStartLogin()) {
                        return;
                    }
                    PictureBooksClassifyActivity.start(getAttachActivity(), blockItemListEntry.getConfluenceId(), blockItemListEntry.getTitle());
                    break;
                case 16:
                    if (!LoginSource.isStartLogin()) {
                        return;
                    }
                    // The token and source=android are appended as a query string, so a site URL U
                    // becomes U?token=<token>&source=android; only the bare URL is logged.
                    String siteUrl = blockItemListEntry.getSiteUrl() + "?token=" + LoginSource.getToken() + "&source=android";
                    Log.d("访问的地址", blockItemListEntry.getSiteUrl());
                    BrowserActivity.start(getAttachActivity(), siteUrl);
                    break;
                case 17:
                    // "id,path" as well as "id,,path"; trailing empty parts are kept
                    String[] appids = blockItemListEntry.getSiteUrl().split(",", -1);
                    // With three or more parts the path is read from index 2, otherwise from index
                    // 1: "a,b" splits into a and b, and "a,,c" splits into a, an empty part and c,
                    // giving a and c.
                    WeChatUtils.getInstance(getContext()).sendOpenApplets(appids[0], appids[appids.length >= 3 ? 2 : 1]);
                    break;
            }
        });
        // The loading state stays until the request ends in showComplete on success or showError
        // on failure.
        showLoading();
    }

    @Override
    protected void initData() {
        // Starts the page request once the views from initView exist.
        getIndexNavigationById();
    }

    @Override
    public StatusLayout getStatusLayout() {
        // StatusAction's show methods act on this layout, so it must be found in initView before
        // showLoading runs.
        return statusLayout;
    }

    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    public void getIndexNavigationById() {
        EasyHttp.get(this)
                .api(new IndexFrontDetail().setParam(29))
                .request(new HttpCallback<HttpData<FrontDetailEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<FrontDetailEntry> data) {
                        showComplete();
                        // An empty block list leaves the adapter's earlier data in place while the
                        // content view is still shown.
                        if (data.getData().getBlockList().size() > 0) {
                            adapter.setData(data.getData().getBlockList());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // The retry action passed to the error view is empty, so tapping it does
                        // not request the page again.
                        showError(view -> {
                        });
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Runs after either success or failure, so the refresh layout is reset on
                        // both paths.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }

}
