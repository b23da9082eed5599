/*
 * The home screen's account tab. It shows the stored user at once, then, when logged in, refreshes
 * it from GetUserInfoApi, stores the answer with HawkUtil and redraws. This happens on every
 * resume and on each UserInfoWrap event with code 200 from the global EventBus, which the fragment
 * joins in initView and leaves in onDestroy. Settings and about open on any tap; the other account
 * screens open only when LoginSource.isStartLogin() returns true.
 */
package com.bravavan.lwmorelink.module.ui.fragment.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TitleBarFragment;
import com.bravavan.lwmorelink.common.datasource.LoginSource;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.common.utils.HawkUtil;
import com.bravavan.lwmorelink.common.wrap.UserInfoWrap;
import com.bravavan.lwmorelink.module.api.user.GetUserInfoApi;
import com.bravavan.lwmorelink.module.entry.LoginInfoEntry;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.mine.AboutActivity;
import com.bravavan.lwmorelink.module.ui.activity.partner.PartnerHomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.setting.SettingBookActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.BookOrderActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.ExchangeCodeActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.OpenMemberActivity;
import com.bravavan.manager.EventBusManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "me" tab: the user (or a way to log in) and the screens of the user's own area.
 */
public final class MineFragment extends TitleBarFragment<HomeActivity> {

    private ImageView ivHead;
    /**
     * Header views redrawn by showUser. sbMember's right text switches between the open and renew
     * labels.
     */
    private TextView tvName, tvVip;
    private SettingBar sbMember;

    /**
     * Returns a new fragment on each call, not a shared one.
     */
    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        ivHead = findViewById(R.id.iv_mine_head);
        tvName = findViewById(R.id.tv_mine_name);
        tvVip = findViewById(R.id.tv_mine_vip);
        sbMember = findViewById(R.id.sb_mine_member);
        setOnClickListener(findViewById(R.id.ll_mine_user), sbMember, findViewById(R.id.sb_mine_order),
                findViewById(R.id.sb_mine_partner), findViewById(R.id.sb_mine_code),
                findViewById(R.id.sb_mine_setting), findViewById(R.id.sb_mine_about));
        // EventBus throws if the same subscriber is registered twice, so this check keeps a
        // repeated initView from failing.
        if (!EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().register(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on each return to the tab, so changes made on other screens show up even without
        // an event.
        refresh();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * Shows what is stored at once; when logged in, fetches the current user and shows that.
     */
    private void refresh() {
        showUser();
        // When logged out, the cached redraw above is all that happens, and no request is made.
        if (!LoginSource.isLogin()) {
            return;
        }
        EasyHttp.get(this)
                .api(new GetUserInfoApi())
                .request(new HttpCallback<HttpData<LoginInfoEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoginInfoEntry> result) {
                        if (result.getData() != null) {
                            // A success with no data keeps the stored user and just redraws.
                            HawkUtil.getInstance().saveData(HawkUtil.USER_INFO, result.getData());
                        }
                        showUser();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A lapsed login has been removed by then, so the header asks to log in.
                        showUser();
                    }
                });
    }

    private void showUser() {
        // Falls back to the login record when no user info is stored.
        LoginInfoEntry user = UserInfoSource.getUserInfo();
        if (user == null) {
            user = LoginSource.getLoginInfo();
        }
        // Shows the logged-out header when not logged in, even if a stored record exists, and also
        // when both sources are empty.
        if (!LoginSource.isLogin() || user == null) {
            ivHead.setImageResource(R.mipmap.head_default);
            tvName.setText("点击登录");
            tvVip.setText("登录后查看会员权益");
            sbMember.setRightText("开通会员");
            return;
        }
        if (TextUtils.isEmpty(user.getHeadImg())) {
            ivHead.setImageResource(R.mipmap.head_default);
        } else {
            GlideUtils.setImageUrl(getContext(), ivHead, user.getHeadImg());
        }
        // Falls back to the username when the nickname is empty or null.
        tvName.setText(TextUtils.isEmpty(user.getNick()) ? user.getUsername() : user.getNick());
        // Only the string "1" counts as VIP. Any other value, null included, shows the not-opened
        // text and the open label.
        boolean vip = "1".equals(user.getIsVip());
        tvVip.setText(vip ? "会员有效期至 " + user.getVipExpireTime() : "未开通会员");
        sbMember.setRightText(vip ? "续费会员" : "开通会员");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_mine_user) {
            // The result is ignored here, since the header tap has no screen of its own to open.
            LoginSource.isStartLogin();
        } else if (id == R.id.sb_mine_setting) {
            startActivity(SettingBookActivity.class);
        } else if (id == R.id.sb_mine_about) {
            startActivity(AboutActivity.class);
        } else if (LoginSource.isStartLogin()) {
            if (id == R.id.sb_mine_member) {
                startActivity(OpenMemberActivity.class);
            } else if (id == R.id.sb_mine_order) {
                startActivity(BookOrderActivity.class);
            } else if (id == R.id.sb_mine_partner) {
                startActivity(PartnerHomeActivity.class);
            } else if (id == R.id.sb_mine_code) {
                startActivity(ExchangeCodeActivity.class);
            }
        }
    }

    /**
     * Posted after a redemption or a payment: the membership has changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoWrap(UserInfoWrap wrap) {
        // The subscription lasts until onDestroy, which outlives the view. The getView check keeps
        // refresh from drawing into the views of a destroyed layout. Codes other than 200 are
        // ignored.
        if (wrap.code == 200 && getView() != null) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initView. The check avoids unregistering a subscriber that
        // is not registered.
        if (EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().unregister(this);
        }
    }
}
