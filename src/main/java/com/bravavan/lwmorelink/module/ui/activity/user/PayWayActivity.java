/*
 * Creates or reuses an order for a product and pays it through one of two channels, then sends the
 * outcome to a success or error screen. Three extras drive it: "productId", "price" and "type".
 * With type 0, initData creates an order and keeps its virtual order number; with any other type,
 * productId itself is used as that number. pay_submit does nothing until the number is known, then
 * calls aliPay or wxPay. The aliPay outcome comes back through a PayHelper listener, and the wxPay
 * outcome as a WeChatPayWrap event on the global bus, joined in initView and left in onDestroy.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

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
import com.bravavan.lwmorelink.module.api.order.CreateOrderApi;
import com.bravavan.lwmorelink.module.api.pay.CreateAliPayAppIosApi;
import com.bravavan.lwmorelink.module.api.pay.CreateWxAppIosApi;
import com.bravavan.lwmorelink.module.entry.AliPayEntry;
import com.bravavan.lwmorelink.module.entry.PlaceOrderEntry;
import com.bravavan.manager.EventBusManager;
import com.bravavan.wrap.WeChatPayWrap;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * payWay 0 means aliPay and 1 means wxPay, starting at 0. virtualOrderNum is set by getOrderData,
 * either directly or when CreateOrderApi answers.
 */
public final class PayWayActivity extends AppActivity {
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
     * A payCode of 0 counts as success: it opens the payment success screen with the price and
     * refreshes user info. Any other code opens the error screen with productId and price. MAIN
     * mode runs this on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnWeChatPayWrap(WeChatPayWrap wrap) {
        if (wrap.payCode == 0) {
            GoActivityUtil.gotoPaymentSuccessActivity(getContext(), CommonUtil.format2Numb(getIntent().getStringExtra("price")));
            // 刷新用户信息
            UserInfoSource.getData(getContext());
        } else {
            GoActivityUtil.gotoPaymentErrorActivity(getContext(), getIntent().getStringExtra("productId"), CommonUtil.format2Numb(getIntent().getStringExtra("price")));
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_payway;
    }

    @Override
    protected void initView() {
        // The check is needed because EventBus throws when a subscriber registers twice.
        if (!EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().register(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.wechatPaySelect, R.id.aliPaySelect, R.id.pay_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechatPaySelect:
                // For example, from payWay 0 a tap on wechatPaySelect sets 1 and swaps the icons;
                // tapping it again changes nothing.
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
                // Taps made before the order number is set, such as while CreateOrderApi is still
                // pending, are ignored instead of sending a request without an order.
                if (CommonUtil.isNotStrBlank(virtualOrderNum)){
                    paySubmit();
                }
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
     * Fetches aliPay data for the order and launches the payment with its payPath. The
     * IPayListener set afterwards sends onSuccess to the success screen with a user info refresh,
     * and onFail to the error screen.
     */
    private void aliPay(String virtualOrderNum) {
        EasyHttp.post(this)
                .api(new CreateAliPayAppIosApi().setParam(virtualOrderNum))
                .request(new HttpCallback<HttpData<AliPayEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<AliPayEntry> data) {
                        AliPayEntry result = data.getData();
                        PayHelper.getInstance().AliPay(PayWayActivity.this, result.getPayPath());
                        PayHelper.getInstance().setIPayListener(new PayHelper.IPayListener() {
                            @Override
                            public void onSuccess(String msg) {
                                GoActivityUtil.gotoPaymentSuccessActivity(getContext(), CommonUtil.format2Numb(getIntent().getStringExtra("price")));
                                // 刷新用户信息
                                UserInfoSource.getData(getContext());

                            }

                            @Override
                            public void onFail() {
                                GoActivityUtil.gotoPaymentErrorActivity(getContext(), getIntent().getStringExtra("productId"), CommonUtil.format2Numb(getIntent().getStringExtra("price")));
                            }
                        });
                    }
                });
    }

    /**
     * Fetches a wxPay order for virtualOrderNum and passes it to PayHelper. No listener is set
     * here, so the outcome is handled only in setOnWeChatPayWrap.
     */
    private void wxPay(String virtualOrderNum) {
        EasyHttp.post(this)
                .api(new CreateWxAppIosApi().setParam(virtualOrderNum))
                .request(new HttpCallback<HttpData<WxPayAppOrderResult>>(this) {
                    @Override
                    public void onSucceed(HttpData<WxPayAppOrderResult> data) {
                        WxPayAppOrderResult result = data.getData();
                        weChatPay(result);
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
        String productId = getIntent().getStringExtra("productId");
        String price = CommonUtil.format2Numb(getIntent().getStringExtra("price"));
        int type = getIntent().getIntExtra("type", 0);
        // Without a productId the screen closes and returns before any display or request.
        if (CommonUtil.isBlank(productId)) {
            finish();
            return;
        }

        payPrice.setText(price);
        paySubmit.setText(String.format("确认支付：￥%s", price));
        // type 0, which is also the default when the extra is absent, creates an order from
        // productId and stores the returned number once the request succeeds. Any other type
        // treats productId as an existing order number and stores it at once.
        if (type == 0) {
            EasyHttp.post(this)
                    .api(new CreateOrderApi().setParam(productId))
                    .request(new HttpCallback<HttpData<PlaceOrderEntry>>(this) {
                        @Override
                        public void onSucceed(HttpData<PlaceOrderEntry> data) {
                            PlaceOrderEntry result = data.getData();

                            virtualOrderNum = result.getVirtualOrderNum();

                        }

                        @Override
                        public void onEnd(Call call) {
                            super.onEnd(call);

                        }
                    });
        } else {

            virtualOrderNum = productId;
        }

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
     * Shows one channel icon, the one matching payWay, as selected.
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
        // Leaving the bus means events posted after destruction no longer reach this screen.
        if (EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().unregister(this);
        }
    }
}
