/*
 * Shows the withdrawal screen, lets the user pick one of three payout options (wechat, alipay or
 * bank) and submits the withdrawal request. On start it fills the displayed total from the "price"
 * intent extra, draws every option as unselected, then loads the user's bound accounts to learn
 * the bank and alipay ids and their masked numbers. Tapping an option copies that option's id into
 * payId, and submit sends the typed amount with payId. The activity stays registered on the global
 * event bus from initView until onDestroy, so any BindInfoUpdateWrap event reloads the bound
 * accounts.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.utils.GoActivityUtil;
import com.bravavan.lwmorelink.common.wrap.BindInfoUpdateWrap;
import com.bravavan.lwmorelink.common.wrap.CommissonWrap;
import com.bravavan.lwmorelink.module.api.user.BindAccountListApi;
import com.bravavan.lwmorelink.module.api.user.ExtractCashApi;
import com.bravavan.lwmorelink.module.entry.BoundAccountEntry;
import com.bravavan.manager.EventBusManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现方式
 */
public final class WithdrawWaysActivity extends AppActivity {
    /**
     * The binding class fills these views by id before initView runs; the six clickable ones route
     * their taps to onViewClicked.
     */
    @BindView(R.id.wechatSelect)
    RelativeLayout wechatSelect;
    @BindView(R.id.wechatSelectTitle)
    LinearLayout wechatSelectTitle;
    @BindView(R.id.alipaySelect)
    RelativeLayout alipaySelect;
    @BindView(R.id.alipaySelectTitle)
    LinearLayout alipaySelectTitle;
    @BindView(R.id.bankSelect)
    RelativeLayout bankSelect;
    @BindView(R.id.bankSelectTitle)
    LinearLayout bankSelectTitle;
    @BindView(R.id.bankSelectChange)
    TextView bankSelectChange;
    @BindView(R.id.alipaySelectChange)
    TextView alipaySelectChange;
    @BindView(R.id.alipayInfo)
    TextView alipayInfo;
    @BindView(R.id.bankInfo)
    TextView bankInfo;
    @BindView(R.id.auth_submit)
    TextView authSubmit;
    @BindView(R.id.withDrawAmount)
    TextView withDrawAmount;
    @BindView(R.id.totalPrice)
    TextView totalPrice;

    /**
     * 银行 ID
     */
    private Integer bankId = 0;

    /**
     * 支付宝 ID
     */
    private Integer alipayId = 0;

    /**
     * 微信 ID
     */
    private Integer wechatId = 0;
    /**
     * 选择 ID
     */
    private Integer payId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_ways;
    }

    /**
     * Runs before initData, so every option is already drawn unselected before the bound-account
     * request can fill in the account info.
     */
    @Override
    protected void initView() {
        // The guard keeps a second initView call from registering twice, which the event bus would
        // reject.
        if (!EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().register(this);
        }
        // The extra is shown only in totalPrice; the amount actually sent comes from
        // withDrawAmount in submit.
        String price = CommonUtil.toString(getIntent().getStringExtra("price"));
        totalPrice.setText(String.format("￥%s", price));
        clearPayWay();
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Each option tap first resets all three rows, then highlights one, so only one row ever looks
     * selected.
     */
    @OnClick({R.id.wechatSelect, R.id.alipaySelect, R.id.bankSelect,
            R.id.bankSelectChange, R.id.alipaySelectChange, R.id.auth_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechatSelect:
                clearPayWay();
                changeTextColor(wechatSelectTitle, R.color.yellowD3);
                wechatSelect.setBackground(getContext().getResources().getDrawable(R.drawable.shape_item_member));
                // payId copies the id held when the row is tapped, for example 15 if the bank list
                // returned id 15; a later reload changes payId only if the row is tapped again.
                payId = wechatId;
                break;
            case R.id.alipaySelect:
                clearPayWay();
                changeTextColor(alipaySelectTitle, R.color.yellowD3);
                alipaySelect.setBackground(getContext().getResources().getDrawable(R.drawable.shape_item_member));
                payId = alipayId;
                break;
            case R.id.bankSelect:
                clearPayWay();
                changeTextColor(bankSelectTitle, R.color.yellowD3);
                bankSelect.setBackground(getContext().getResources().getDrawable(R.drawable.shape_item_member));
                payId = bankId;
                break;
            case R.id.bankSelectChange:
                // Passes the current bank id, which is still 0 when no bank account has been
                // loaded yet.
                GoActivityUtil.gotoBankActivity(getContext(), bankId);
                break;
            case R.id.alipaySelectChange:
                GoActivityUtil.gotoAiliPayActivity(getContext(), alipayId);
                break;
            case R.id.auth_submit:
                // payId is 0 when no row has been tapped or when the tapped option has no bound
                // id, so the request is never sent with 0.
                if (payId == 0) {
                    toast("此提现方式暂未开放！");
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * Runs on the main thread because getData updates views in its callback; each posted
     * BindInfoUpdateWrap triggers a fresh account list request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnBindInfoUpdateWrap(BindInfoUpdateWrap wrap) {
        getData();
    }

    /**
     * Gives the first text in each title the darker color and the rest gray, and sets every row
     * background to the unselected shape.
     */
    private void clearPayWay() {
        changeTextColor(wechatSelectTitle, R.color.gray95, R.color.black33);
        changeTextColor(alipaySelectTitle, R.color.gray95, R.color.black33);
        changeTextColor(bankSelectTitle, R.color.gray95, R.color.black33);

        wechatSelect.setBackground(getContext().getResources().getDrawable(R.drawable.shape_item_pay_unselect));
        alipaySelect.setBackground(getContext().getResources().getDrawable(R.drawable.shape_item_pay_unselect));
        bankSelect.setBackground(getContext().getResources().getDrawable(R.drawable.shape_item_pay_unselect));
    }

    /**
     * Every child of the layout must be a TextView, or the cast throws a ClassCastException; all
     * children get the same color.
     */
    private void changeTextColor(LinearLayout parent, int normalColor) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView childView = (TextView) parent.getChildAt(i);
            childView.setTextColor(getResources().getColor(normalColor));
        }
    }

    /**
     * Child 0 gets firstColor and every later child gets normalColor; an empty layout is left
     * unchanged.
     */
    private void changeTextColor(LinearLayout parent, int normalColor, int firstColor) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView childView = (TextView) parent.getChildAt(i);
            if (i == 0) {
                childView.setTextColor(getResources().getColor(firstColor));
            } else {
                childView.setTextColor(getResources().getColor(normalColor));
            }
        }
    }

    /**
     * Fills the bank and alipay rows from the bound-account list; a null response or a null list
     * leaves the rows and ids as they were.
     */
    private void getData() {
        EasyHttp.get(this)
                .api(new BindAccountListApi())
                .request(new HttpCallback<HttpData<List<BoundAccountEntry>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<BoundAccountEntry>> data) {
                        if (data != null) {
                            List<BoundAccountEntry> baeList = data.getData();
                            if (baeList != null) {
                                // Type 0 sets the bank row and bankId and type 1 sets the alipay
                                // row and alipayId; if the list holds two entries of one type, the
                                // later one wins, and other types change nothing here.
                                for (BoundAccountEntry bae : baeList) {
                                    if (bae.getType() == 0) {
                                        bankSelectChange.setText("更改银行卡");
                                        bankInfo.setText(String.format("银行卡账号：%s", CommonUtil.getStarIdNumber(bae.getNum())));
                                        bankInfo.setVisibility(View.VISIBLE);
                                        bankId = bae.getId();
                                    } else if (bae.getType() == 1) {
                                        alipaySelectChange.setText("更改账号");
                                        alipayInfo.setText(String.format("支付宝账号：%s", CommonUtil.getStarPhone(bae.getNum())));
                                        alipayInfo.setVisibility(View.VISIBLE);
                                        alipayId = bae.getId();
                                    } else if (bae.getType() == 2) {
                                        wechatId = 0;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                    }
                });
    }

    /**
     * Unregisters to match the registration in initView, so the bus no longer calls into a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().unregister(this);
        }
    }

    /**
     * Requires a payId that is not 0, which onViewClicked checks before calling this.
     */
    private void submit() {
        //申请提现
        String price = withDrawAmount.getText().toString().trim();
        // The amount is sent as the trimmed text with no number check here, so "12.5" goes to the
        // request unchanged.
        if (CommonUtil.isBlank(price)) {
            toast("请输入提现金额");
            return;
        }
        EasyHttp.post(this)
                .api(new ExtractCashApi().setParam(price, payId))
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        super.onSucceed(data);
                        // Tells other subscribers, with the code 200, that a withdrawal went
                        // through, then closes the screen; on failure the screen stays open.
                        EventBusManager.getInstance().getGlobalEventBus().post(CommissonWrap.getInstance(200));
                        finish();
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                    }
                });
    }

    /**
     * Page start in onResume and page end in onPause mark each visible span of this page for the
     * analytics agent under the same page name.
     */
    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(), "提现渠道页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), "提现渠道页面");
    }
}
