/*
 * Shows a paged list of the user's bound users from DistributorMyListApi. initData loads the first
 * page; after that, only pulling up for more calls getData. getData replaces the adapter rows on
 * page 1, appends them on later pages, and advances the inherited page counter. An empty result
 * swaps the list for the status layout's empty view, and the end of each request stops the
 * load-more footer. onResume and onPause report the page to TCAgent.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonListPageEntry;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.api.user.DistributorMyListApi;
import com.bravavan.lwmorelink.module.entry.BoundUserEntry;
import com.bravavan.lwmorelink.module.ui.adapter.BoundUserAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import okhttp3.Call;

public class BoundUserActivity extends AppActivity implements StatusAction {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    @BindView(R.id.boundListLy)
    LinearLayout boundListLy;
    @BindView(R.id.recycler_view)
    WrapRecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private BoundUserAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bound_user;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BoundUserAdapter(this);
        recyclerView.setAdapter(adapter);
        // Only load-more is wired here; no pull-to-refresh listener is set.
        refresh.setOnLoadMoreListener(refreshLayout -> getData());
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    private void getData() {
        EasyHttp.get(this)
                .api(new DistributorMyListApi().setParam(page, size))
                .request(new HttpCallback<HttpData<CommonListPageEntry<BoundUserEntry>>>(this) {

                    @Override
                    public void onSucceed(HttpData<CommonListPageEntry<BoundUserEntry>> result) {
                        // A null wrapper or a total below 1 counts as empty. The status layout
                        // then shows the empty image and text, and the list container is hidden.
                        if (result == null || result.getData().getTotal() < 1) {
                            showLayout(R.mipmap.icon_not_order, "暂无数据", null, null);
                            boundListLy.setVisibility(View.GONE);
                        } else {
                            boundListLy.setVisibility(View.VISIBLE);
                            showComplete();
                            // Page 1 replaces the adapter contents so that old rows are dropped;
                            // later pages are appended.
                            if (page == 1) {
                                adapter.setData(result.getData().getList());
                            } else {
                                adapter.addData(result.getData().getList());
                            }
                            // page is compared with the returned total. For example, with total 3
                            // and page 1, load more is enabled and page moves to 2. Once page
                            // reaches 3, load more is switched off and page stays where it is.
                            if (page >= result.getData().getTotal()) {
                                refresh.setEnableLoadMore(false);
                            } else {
                                refresh.setEnableLoadMore(true);
                                page++;
                            }
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Runs when the request ends, whether it succeeded or failed, so the
                        // load-more footer stops spinning either way.
                        refresh.finishLoadMore();
                    }
                });
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Gives StatusAction the layout it drives for showLayout and showComplete.
        return statusLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(), "绑定用户页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), "绑定用户页面");
    }
}
