/*
 * Lists the membership products fetched from MemberListApi, keeps one of them marked as chosen and
 * sends the chosen one's id and price on to the order payment screen. The header text reflects the
 * stored VIP flag and expiry. select(...) is the one place where the chosen mark, the buy button's
 * price label and the list refresh are kept in step.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.utils.GoActivityUtil;
import com.bravavan.lwmorelink.module.api.member.MemberListApi;
import com.bravavan.lwmorelink.module.entry.LoginInfoEntry;
import com.bravavan.lwmorelink.module.entry.MemberListResp;
import com.bravavan.lwmorelink.module.ui.adapter.OpenMemberAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Open membership: the VIP products, one of them picked, then PayWayActivity, which creates the
 * VIP order for the product (type 0) and pays it.
 */
public final class OpenMemberActivity extends AppActivity {

    private TextView tvState, btnOpen;
    private OpenMemberAdapter adapter;
    /**
     * The product whose select flag is set. It is null until the list loads, and stays null if the
     * list comes back empty; in that case the buy button shows a toast instead of going on.
     */
    private MemberListResp selected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_member;
    }

    @Override
    protected void initView() {
        tvState = findViewById(R.id.tv_member_state);
        btnOpen = findViewById(R.id.btn_open_member);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter = new OpenMemberAdapter(this));
        // A tapped row goes through select, so the previously chosen row loses its mark before the
        // tapped one gains it.
        adapter.setOnItemListener(position -> select(adapter.getItem(position)));
        setOnClickListener(btnOpen);
    }

    @Override
    protected void initData() {
        LoginInfoEntry user = UserInfoSource.getUserInfo();
        // Shows the renewal wording only when the stored VIP flag is the string "1" and a stored
        // user exists to read the expiry from. Any other flag value, or a missing user, gets the
        // sign-up wording.
        tvState.setText("1".equals(UserInfoSource.getIsVip()) && user != null
                ? "您已是会员，有效期至 " + user.getVipExpireTime() + "，续费顺延" : "开通会员，全部绘本免费看");
        EasyHttp.get(this)
                .api(new MemberListApi())
                .request(new HttpCallback<HttpData<List<MemberListResp>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<MemberListResp>> result) {
                        List<MemberListResp> list = result.getData() == null ? new ArrayList<>() : result.getData();
                        // The adapter gets its own list, but it holds the same product objects as
                        // list. So the flag that select sets on list.get(0) is the one the adapter
                        // draws.
                        adapter.setData(new ArrayList<>(list));
                        // Preselects the first product. An empty or missing response leaves
                        // nothing chosen.
                        select(list.isEmpty() ? null : list.get(0));
                    }
                });
    }

    private void select(MemberListResp product) {
        if (selected != null) {
            selected.setSelect(false);
        }
        selected = product;
        if (product != null) {
            product.setSelect(true);
            // With a null product this is skipped, so the button keeps whatever price text it had
            // before.
            btnOpen.setText(String.format("立即开通：￥%s", CommonUtil.format2Numb(product.getPrice())));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view == btnOpen) {
            if (selected == null) {
                toast("请选择会员套餐");
                return;
            }
            GoActivityUtil.gotoOrderPayActivity(getContext(), selected.getId(), selected.getPrice(), 0);
        }
    }
}
