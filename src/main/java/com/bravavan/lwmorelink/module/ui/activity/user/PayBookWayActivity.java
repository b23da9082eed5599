/*
 * Lets the user pay an existing order through one of two channels and sends the outcome to a
 * success or error screen. start() passes the order number and amount as extras. initData looks up
 * the order detail and keeps its sn, which pay_submit then hands to aliPay or wxPay. The aliPay
 * outcome comes back through a PayHelper listener. The wxPay outcome arrives as a WeChatPayWrap
 * event on the global event bus, which the screen joins in initView and leaves in onDestroy.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.bean.WxPayAppOrderResult;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.helper.PayHelper;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.utils.GoActivityUtil;
import com.bravavan.lwmorelink.module.api.order.DetailOrderApi;
import com.bravavan.lwmorelink.module.api.pay.BookAlPayApi;
import com.bravavan.lwmorelink.module.api.pay.BookWxPayApi;
import com.bravavan.lwmorelink.module.entry.AliPayEntry;
import com.bravavan.lwmorelink.module.entry.BookPayDetailsEntry;
import com.bravavan.manager.EventBusManager;
import com.bravavan.wrap.WeChatPayWrap;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * payWay picks the channel: 0 means aliPay, 1 means wxPay, and it starts at 0. virtualOrderNum
 * holds the order serial that both pay requests send, and it stays null until the detail lookup
 * succeeds.
 */
public final class PayBookWayActivity extends AppActivity {
    //微信选中图片
    @BindView(R.id.wechatPaySelectIcon)
    ImageView wechatPaySelectIcon;
    //支付宝选中图片
    @BindView(R.id.aliPaySelectIcon)
    ImageView aliPaySelectIcon;
    //付款金额
    @BindView(R.id.payPrice)
    TextView payPrice;
    //确认支付按钮
    @BindView(R.id.pay_submit)
    TextView paySubmit;

    //支付方式
    private int payWay = 0;
    // 订单号
    private String virtualOrderNum;

    /**
     * Puts the two extras that the rest of the screen reads: "orderNo" for the order lookup and
     * the error screen, and "money" for the amount that is shown and reported.
     */
    public static void start(Context context, String orderNo, String money) {
        Intent intent = new Intent(context, PayBookWayActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    /**
     * Handles the wxPay outcome posted on the global bus; MAIN mode runs it on the UI thread so it
     * can start screens. A payCode of 0 counts as success: it opens the book success screen with
     * the amount and refreshes user info. Any other code opens the error screen with the order
     * number and amount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnWeChatPayWrap(WeChatPayWrap wrap) {
        if (wrap.payCode == 0) {
            GoActivityUtil.gotoPayBookSuccessActivity(getContext(), CommonUtil.format2Numb(getIntent().getStringExtra("money")));
            // 刷新用户信息
            UserInfoSource.getData(getContext());
        } else {
            GoActivityUtil.gotoPaymentErrorActivity(getContext(), getIntent().getStringExtra("orderNo"), CommonUtil.format2Numb(getIntent().getStringExtra("money")));
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_payway;
    }

    @Override
    protected void initView() {
        // The check is needed because EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().register(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Tapping the channel that is already selected leaves payWay unchanged and skips the redraw.
     * For example, from payWay 0 a tap on wechatPaySelect sets 1 and swaps the icons; a second tap
     * does nothing.
     */
    @OnClick({R.id.wechatPaySelect, R.id.aliPaySelect, R.id.pay_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechatPaySelect:
                if (payWay == 0) {
                    payWay = 1;
                    changePayView();
                }
                break;
            case R.id.aliPaySelect:
                if (payWay == 1) {
                    payWay = 0;
                    changePayView();
                }
                break;
            case R.id.pay_submit:
                // 金额为0.00时直接视为支付成功
                if ("0.00".equals(CommonUtil.format2Numb(getIntent().getStringExtra("money")))) {
                    GoActivityUtil.gotoPayBookSuccessActivity(getContext(), CommonUtil.format2Numb(getIntent().getStringExtra("money")));
                    return;
                }
                paySubmit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        getOrderData();
    }

    /**
     * Asks the server for aliPay data for the order and launches the payment with its payPath. The
     * IPayListener set afterwards receives the result: onSuccess opens the success screen and
     * refreshes user info, and onFail opens the error screen.
     */
    private void aliPay(String virtualOrderNum) {
        EasyHttp.post(this)
                .api(new BookAlPayApi().setParam(virtualOrderNum))
                .request(new HttpCallback<HttpData<AliPayEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<AliPayEntry> data) {
                        AliPayEntry result = data.getData();
                        PayHelper.getInstance().AliPay(PayBookWayActivity.this, result.getPayPath());
                        PayHelper.getInstance().setIPayListener(new PayHelper.IPayListener() {
                            @Override
                            public void onSuccess(String msg) {
                                GoActivityUtil.gotoPayBookSuccessActivity(getContext(), CommonUtil.format2Numb(getIntent().getStringExtra("money")));
                                // 刷新用户信息
                                UserInfoSource.getData(getContext());

                            }

                            @Override
                            public void onFail() {
                                GoActivityUtil.gotoPaymentErrorActivity(getContext(), getIntent().getStringExtra("orderNo"), CommonUtil.format2Numb(getIntent().getStringExtra("money")));
                            }
                        });
                    }
                });
    }

    /**
     * Asks the server for a wxPay order for virtualOrderNum and passes the result to PayHelper. No
     * listener is set here, so the outcome is handled only in setOnWeChatPayWrap.
     */
    private void wxPay(String virtualOrderNum) {
        EasyHttp.post(this)
                .api(new BookWxPayApi().setParam(virtualOrderNum))
                .request(new HttpCallback<HttpData<WxPayAppOrderResult>>(this) {
                    @Override
                    public void onSucceed(HttpData<WxPayAppOrderResult> data) {
                        // If data is null, a toast is shown and no payment is started.
                        if (data != null) {
                            WxPayAppOrderResult result = data.getData();
                            weChatPay(result);
                        } else {
                            toast("微信支付异常，请联系客服");
                        }

                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                    }
                });
    }

    private void weChatPay(WxPayAppOrderResult result) {
        PayHelper.getInstance().WeChatPay(result);
    }

    /**
     * 获取订单数据
     */
    private void getOrderData() {
        // Reads the extras that start() sets. The amount is shown both in payPrice and in the
        // submit button label.
        String productId = getIntent().getStringExtra("orderNo");
        String price = CommonUtil.format2Numb(getIntent().getStringExtra("money"));
        int type = getIntent().getIntExtra("type", 0);
        if (CommonUtil.isBlank(productId)) finish();

        payPrice.setText(price);
        paySubmit.setText(String.format("确认支付：￥%s", price));

        // The lookup runs asynchronously, so virtualOrderNum stays null until onSucceed stores the
        // sn.
        EasyHttp.get(this)
                .api(new DetailOrderApi().setParam(productId))
                .request(new HttpCallback<HttpData<BookPayDetailsEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<BookPayDetailsEntry> data) {
                        BookPayDetailsEntry result = data.getData();
                        virtualOrderNum = result.getSn();
                    }
                });


    }

    /**
     * A payWay other than 0 or 1 sends no request.
     */
    private void paySubmit() {
        if (payWay == 0) {
            aliPay(virtualOrderNum);
        } else if (payWay == 1) {
            wxPay(virtualOrderNum);
        }
    }

    /**
     * Keeps one channel icon, the one matching payWay, shown as selected.
     */
    private void changePayView() {
        if (payWay == 0) {
            wechatPaySelectIcon.setImageResource(R.mipmap.icon_unselect);
            aliPaySelectIcon.setImageResource(R.mipmap.icon_select);
        } else if (payWay == 1) {
            wechatPaySelectIcon.setImageResource(R.mipmap.icon_select);
            aliPaySelectIcon.setImageResource(R.mipmap.icon_unselect);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the bus means events posted after destruction no longer reach this finished
        // screen.
        if (EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().unregister(this);
        }
    }
}
