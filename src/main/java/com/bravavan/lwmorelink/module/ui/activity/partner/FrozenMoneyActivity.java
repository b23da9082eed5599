/*
 * Shows the user's frozen balance above a paged list of frozen-money records. initView puts the
 * "price" intent extra on screen, shows a membership link to users whose VIP flag is not "1", and
 * wires the list adapter. initData then loads the first page through getData. Each load-more
 * gesture on the refresh layout calls getData again, which fills or extends the adapter and
 * advances page until the server total is reached. A missing or empty result switches the
 * StatusLayout to its no-data view.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonListPageEntry;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.api.user.MyFrozenListApi;
import com.bravavan.lwmorelink.module.entry.FrozenEntry;
import com.bravavan.lwmorelink.module.ui.activity.user.OpenMemberActivity;
import com.bravavan.lwmorelink.module.ui.adapter.FrozenMoneyAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import okhttp3.Call;

public class FrozenMoneyActivity extends AppActivity implements StatusAction {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.openMember)
    TextView openMember;
    @BindView(R.id.recycler_view)
    WrapRecyclerView recyclerView;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Page 1 replaces the adapter's contents and every later page appends to them.
     */
    private FrozenMoneyAdapter frozenMoneyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frozen_money;
    }

    @Override
    protected void initView() {
        // CommonUtil.toString is applied to the raw extra before the value reaches setText.
        String price = CommonUtil.toString(getIntent().getStringExtra("price"));
        tvMoney.setText(price);
        // Any value other than "1", including null, counts as non-member and shows the link.
        if (!"1".equals(UserInfoSource.getIsVip())) {
            openMember.setVisibility(View.VISIBLE);
            openMember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(OpenMemberActivity.class);
                }
            });
        } else {
            openMember.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        frozenMoneyAdapter = new FrozenMoneyAdapter(this);
        recyclerView.setAdapter(frozenMoneyAdapter);
        // Only load-more is wired here, so the list only grows downward; getData decides whether
        // further load-more is allowed.
        refresh.setOnLoadMoreListener(refreshLayout -> getData());
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through FrozenMoneyActivity_ViewBinding after the superclass
        // has run its own onCreate.
        ButterKnife.bind(this);
    }

    private void getData() {
        EasyHttp.get(this)
                .api(new MyFrozenListApi().setParam(page, size))
                .request(new HttpCallback<HttpData<CommonListPageEntry<FrozenEntry>>>(this) {

                    @Override
                    public void onSucceed(HttpData<CommonListPageEntry<FrozenEntry>> result) {
                        // A total below 1 shows the empty-state layout and leaves the adapter
                        // untouched.
                        if (result != null && result.getData().getTotal() >= 1) {
                            showComplete();
                            if (page == 1) {
                                frozenMoneyAdapter.setData(result.getData().getList());
                            } else {
                                frozenMoneyAdapter.addData(result.getData().getList());
                            }
                            // Worked case with total 3: the first call sets data and moves page to
                            // 2. The second appends and moves it to 3. The third appends and turns
                            // load-more off without advancing page.
                            if (page >= result.getData().getTotal()) {
                                refresh.setEnableLoadMore(false);
                            } else {
                                refresh.setEnableLoadMore(true);
                                page++;
                            }
                        } else {
                            showLayout(R.mipmap.icon_not_order, R.string.status_layout_not_data, null);
                        }

                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Runs after success or failure, so the load-more footer does not stay
                        // spinning.
                        refresh.finishLoadMore();
                    }

                });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
