/*
 * Shows the partner's commission summary above two tabbed record lists, and links out to the
 * withdrawal and frozen-money screens. initView builds the two MyCommissionFragment tabs and the
 * tips bubble; initData fetches the summary through getData, which fills the four amount views.
 * Tapping the withdraw button opens the withdraw screen with the displayed withdrawable amount.
 * From that tap on, the activity stays on the global EventBus, so any CommissonWrap event
 * refetches the summary; onDestroy removes the registration. onResume and onPause bracket the page
 * for TCAgent analytics.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.base.FragmentPagerAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.app.AppFragment;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.utils.GoActivityUtil;
import com.bravavan.lwmorelink.common.widget.CustomBubbleAttachPopup;
import com.bravavan.lwmorelink.common.wrap.CommissonWrap;
import com.bravavan.lwmorelink.module.api.user.CommisionInfoApi;
import com.bravavan.lwmorelink.module.entry.MyCommisionEntry;
import com.bravavan.lwmorelink.module.ui.activity.partner.fragment.MyCommissionFragment;
import com.bravavan.manager.EventBusManager;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import com.tendcloud.tenddata.TCAgent;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCommissionActivity extends AppActivity {
    @BindView(R.id.extractCash)
    TextView extractCash;
    @BindView(R.id.frozenPrice)
    TextView frozenPrice;
    @BindView(R.id.waitQuota)
    TextView waitQuota;
    @BindView(R.id.wdyjPrice)
    TextView wdyjPrice;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.btn_register_commit)
    AppCompatButton btnRegisterCommit;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.img_tips)
    ImageView imgTips;
    /**
     * Set once in initView and given to viewPager, whose pages tabLayout mirrors as tabs.
     */
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_commission;
    }

    @OnClick({R.id.btn_register_commit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_register_commit) {
            // Passes whatever extractCash shows at tap time, so before the summary arrives this is
            // the layout's initial text.
            GoActivityUtil.gotoWithdrawActivity(getContext(), extractCash.getText().toString());
        }
        // The check stops repeated taps from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().register(MyCommissionActivity.this);
        }
    }

    /**
     * Delivered on the main thread, so getData is started from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnCommissonWrap(CommissonWrap wrap) {
        getData();
    }

    @Override
    protected void initView() {
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // The getInstance argument selects the list: 0 for income records, 1 for withdrawal
        // records.
        mPagerAdapter.addFragment(MyCommissionFragment.getInstance(0), "收入记录");
        mPagerAdapter.addFragment(MyCommissionFragment.getInstance(1), "提现记录");
        viewPager.setAdapter(mPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        imgTips.setOnClickListener(view -> {
            showTipsDialog();
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getData() {
        EasyHttp.get(this)
                .api(new CommisionInfoApi())
                .request(new HttpCallback<HttpData<MyCommisionEntry>>(this) {

                    @Override
                    public void onSucceed(HttpData<MyCommisionEntry> result) {
                        // A null result or an empty data payload changes nothing.
                        if (result != null && result.getData() != null) {
                            MyCommisionEntry entry = result.getData();
                            extractCash.setText(CommonUtil.format2Numb(entry.getExtractCash()));
                            // The label wraps the amount as 冻结金额（¥x）; for example, if format2Numb
                            // returned 12.50, the text would be 冻结金额（¥12.50）.
                            frozenPrice.setText(String.format("冻结金额（¥%s）", CommonUtil.format2Numb(entry.getFrozenPrice())));
                            waitQuota.setText(CommonUtil.format2Numb(entry.getWaitQuota()));
                            wdyjPrice.setText(CommonUtil.format2Numb(entry.getWdyjPrice()));
                            // The listener is replaced on every successful fetch, so a tap always
                            // uses the entry from the latest fetch.
                            frozenPrice.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GoActivityUtil.gotoFrozenMoneyActivity(getContext(), CommonUtil.format2Numb(entry.getFrozenPrice()));
                                }
                            });
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when a withdraw tap has registered the activity; otherwise nothing is
        // done.
        if (EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().unregister(this);//反注册
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart in onResume, so TCAgent pairs the two calls.
        TCAgent.onPageEnd(getContext(), "我的佣金页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), "我的佣金页面");
    }

    private void showTipsDialog() {
        // The bubble is destroyed on dismiss, so each tap on imgTips builds a new one anchored to
        // that icon without a dimmed background.
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .atView(imgTips)
                .hasShadowBg(false)
                .asCustom(new CustomBubbleAttachPopup(getContext())).show();
    }
}
