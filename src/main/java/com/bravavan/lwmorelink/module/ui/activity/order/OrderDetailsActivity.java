/*
 * Shows one order's details and its actions. The "productId" extra is sent to DetailOrderApi. The
 * BookPayDetailsEntry that comes back fills the item list, status header, consignee block,
 * amounts, order number, times and pay type. initRv also attaches the cancel, pay, call and copy
 * listeners, and each listener captures that response's order. A confirmed cancel calls
 * CancelOrderApi and then reruns getData, so the whole screen is refilled from fresh data. The
 * status icon and the control bar visibility are chosen in setTxByStatus.
 */
package com.bravavan.lwmorelink.module.ui.activity.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.common.utils.GoActivityUtil;
import com.bravavan.lwmorelink.module.api.order.CancelOrderApi;
import com.bravavan.lwmorelink.module.api.order.DetailOrderApi;
import com.bravavan.lwmorelink.module.entry.BookPayDetailsEntry;
import com.bravavan.lwmorelink.module.ui.activity.user.PayBookWayActivity;
import com.bravavan.lwmorelink.module.ui.adapter.BookOrderItemAdapter;
import com.bravavan.lwmorelink.module.ui.demo.dialog.MessageDialog;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends AppActivity
{

    /**
     * The key under which the caller passes the order id. The id goes to DetailOrderApi and is
     * also forwarded to LogisticsActivity as its "id".
     */
    private final static String ARG_ID = "productId";
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.img_wl)
    ImageView imgWl;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.receiveName)
    TextView receiveName;
    @BindView(R.id.receivePhone)
    TextView receivePhone;
    @BindView(R.id.receiveAddress)
    TextView receiveAddress;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.transitionFee)
    TextView transitionFee;
    @BindView(R.id.payPrice)
    TextView payPrice;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.payTime)
    TextView payTime;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_esc_order)
    TextView tvEscOrder;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;
    @BindView(R.id.orderLeafTime)
    TextView orderLeafTime;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.ly_control)
    RelativeLayout lyControl;
    @BindView(R.id.payTypeRv)
    RelativeLayout payTypeRv;
    @BindView(R.id.phoneKf)
    RelativeLayout phoneKf;
    @BindView(R.id.orderListRv)
    WrapRecyclerView orderListRv;
    @BindView(R.id.couponPrice)
    TextView couponPrice;
    @BindView(R.id.ry_yhq)
    RelativeLayout ryYhq;

    /**
     * Holds the order's line items. It is replaced from getBookOrderItemList on every successful
     * detail load.
     */
    private BookOrderItemAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        orderListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BookOrderItemAdapter(getContext());
        orderListRv.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        getData();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * tvOrderNo holds whatever initRv last wrote. Before the detail response arrives, it holds the
     * layout's own text.
     */
    @OnClick(R.id.img_wl)
    public void onViewClicked() {
        // LogisticsActivity reads its "id" and "sn" extras from the intent it gets.
        GoActivityUtil.gotoLogisticsActivity(getContext(), getIntent().getStringExtra(ARG_ID), tvOrderNo.getText().toString());
    }

    /**
     * A blank or missing id sends no request, so the screen keeps its layout defaults.
     */
    private void getData() {

        String id = getIntent().getStringExtra(ARG_ID);

        if (CommonUtil.isNotStrBlank(id)) {
            EasyHttp.get(this).api(new DetailOrderApi().setParam(id)).request(new HttpCallback<HttpData<BookPayDetailsEntry>>(this) {
                @Override
                public void onSucceed(HttpData<BookPayDetailsEntry> result) {
                    initRv(result.getData());

                }

            });
        }

    }

    /**
     * Each successful load goes through this method, the first time and again after a cancel.
     * setOnClickListener replaces the earlier listeners, so each view keeps a single listener
     * bound to the latest order.
     */
    private void initRv(BookPayDetailsEntry order) {
        adapter.setData(order.getBookOrderItemList());
        setTxByStatus(order.getStatus());
        receiveName.setText(order.getConsignee());
        receivePhone.setText(order.getMobile());
        receiveAddress.setText(String.format("收货地址：%s", order.getAddress()));
        orderPrice.setText(String.format("¥%s", CommonUtil.format2Numb(order.getAmount())));
        // The coupon row is made visible only for a non-empty value that parses above zero. For
        // example, "5.00" shows "-5.00", while "0" leaves the row as it was. A non-numeric value
        // makes parseDouble throw.
        if (!TextUtils.isEmpty(order.getDiscountAmount())) {
            if (Double.parseDouble(order.getDiscountAmount()) > 0) {
                ryYhq.setVisibility(View.VISIBLE);
                couponPrice.setText("-"+order.getDiscountAmount());
            }

        }

        payPrice.setText(String.format("应付款：¥%s", CommonUtil.format2Numb(order.getActualAmount())));
        tvOrderNo.setText(order.getSn());
        createTime.setText(order.getCreateTime());
        payTime.setText(order.getPayTime());
        payType.setText(order.getPayTypeName(order.getPayType()));

        // Confirming sends the cancel request for this order's id and then closes the dialog; the
        // request itself reloads the screen when it succeeds.
        tvEscOrder.setOnClickListener(v -> {
            new MessageDialog.Builder(getContext())
                    .setTitle("取消订单")
                    .setMessage("确定要取消订单吗？")
                    .setCancel("取消")
                    .setConfirm("确定")
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            cancelOrder(CommonUtil.toString(order.getId()));
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        });
        // Both the id and the actual amount are converted to strings for PayBookWayActivity.start.
        tvPay.setOnClickListener(view ->
                PayBookWayActivity.start(getContext(), CommonUtil.toString(order.getId()), CommonUtil.toString(order.getActualAmount())));
        // ACTION_DIAL only opens the dialer with the number filled in. The user still has to place
        // the call, so no call permission is needed.
        phoneKf.setOnClickListener(view -> {
            Intent intent = new Intent();
            //为意图设置动作
            intent.setAction(Intent.ACTION_DIAL);
            //打客服电话
            intent.setData(Uri.parse("tel:" + "4000000000"));
            startActivity(intent);
        });

        // Copies the order number from the captured order, not from the TextView, as plain text
        // under the label "Label".
        tvCopy.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", order.getSn());
            //将ClipData内容放到系统剪贴板里。
            clipboardManager.setPrimaryClip(clipData);
            toast(String.format(String.format("复制成功：%s", order.getSn())));
        });

    }

    /**
     * Unboxing happens in the switch, so a null status throws NullPointerException. Each case only
     * changes the views it names, and every other view keeps its earlier visibility. For example,
     * status 0 shows lyControl; if the reload after a cancel returns 2, it is hidden again. Status
     * 4 changes only the icon and the text.
     */
    private void setTxByStatus(Integer status) {
        String tx = "";
        switch (status) {
            case 0:
                GlideUtils.setImageUrl(getContext(), imgWl, R.mipmap.icon_un_pay);
                tx = "未支付";
                lyControl.setVisibility(View.VISIBLE);
                break;
            case 1:
                GlideUtils.setImageUrl(getContext(), imgWl, R.mipmap.icon_un_send);
                tx = "等待卖家发货";
                payTypeRv.setVisibility(View.VISIBLE);
                payTime.setVisibility(View.VISIBLE);

                break;
            case 2:
                GlideUtils.setImageUrl(getContext(), imgWl, R.mipmap.icon_cancel);
                tx = "订单已关闭";
                lyControl.setVisibility(View.GONE);
                break;
            case 3:
                GlideUtils.setImageUrl(getContext(), imgWl, R.mipmap.icon_wl);
                tx = "订单已完成";
                payTime.setVisibility(View.VISIBLE);
                lyControl.setVisibility(View.GONE);
                break;
            case 4:
                GlideUtils.setImageUrl(getContext(), imgWl, R.mipmap.icon_wl);
                tx = "卖家已发货";
                break;
            // An unlisted status gets the closed icon and leaves tx empty, so the status text is
            // cleared.
            default:
                GlideUtils.setImageUrl(getContext(), imgWl, R.mipmap.icon_cancel);
                break;
        }

        orderStatusTv.setText(tx);


    }


    /**
     * The cancel request is sent as a GET with the order id as its parameter.
     */
    private void cancelOrder(String id) {
        EasyHttp.get(this).api(new CancelOrderApi().setParam(id)).request(new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                // The base callback's handling runs first, then getData fetches the order again so
                // the status, buttons and amounts match the server.
                super.onSucceed(result);
                getData();

            }

        });
    }

}
