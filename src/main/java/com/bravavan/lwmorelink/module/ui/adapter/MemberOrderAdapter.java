/*
 * Lists membership OrderEntry orders. Each row shows a status, a fixed order-type label, the
 * product cover and title, the price, the creation time and the order number. onBindView fills
 * these from the entry and shows the operation area only for status 0. Cancel and pay taps pass
 * the row position to onCancelListener and onPayListener. The three listeners are public fields
 * and can also be set through the setters at the end.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.base.BaseAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.bravavan.lwmorelink.common.listener.OnViewListener;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.entry.OrderEntry;
import com.hjq.widget.view.RoundAngleImageView;

public final class MemberOrderAdapter extends AppAdapter<OrderEntry> {
    public OnItemListener onItemListener;
    /**
     * Receives the position of a cancel tap. Its type is OnViewListener, unlike the other two
     * listeners.
     */
    public OnViewListener onCancelListener;
    public OnItemListener onPayListener;
    public MemberOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public MemberOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberOrderAdapter.ViewHolder();
    }

    public final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        @BindView(R.id.orderStatus)
        TextView orderStatus;
        @BindView(R.id.orderType)
        TextView orderType;
        @BindView(R.id.img_cover)
        RoundAngleImageView imgCover;
        @BindView(R.id.orderTitle)
        TextView orderTitle;
        @BindView(R.id.orderPrice)
        TextView orderPrice;
        @BindView(R.id.orderCreateTime)
        TextView orderCreateTime;
        @BindView(R.id.orderPayType)
        TextView orderPayType;
        @BindView(R.id.tv_esc_order)
        TextView tvEscOrder;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.orderNumber)
        TextView orderNumber;
        @BindView(R.id.orderOperate)
        LinearLayout orderOperate;

        private ViewHolder() {
            super(R.layout.item_member_order);
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBindView(int position) {
            // A null entry skips all binding, so a reused holder keeps the previous row's content.
            OrderEntry data = getItem(position);
            if (data != null) {
                // The status name comes from the entry's own getStatusName, given its status
                // value.
                orderStatus.setText(data.getStatusName(data.getStatus()));
                // Every row shows the same label, 会员订单 (member order).
                orderType.setText("会员订单");
                orderTitle.setText(data.getProductTitle());
                GlideUtils.setImageUrl(getContext(), imgCover, data.getProductImgUrl());
                // The price text comes from CommonUtil.format2Numb.
                orderPrice.setText(CommonUtil.format2Numb(data.getPrice()));
                // Creation time and order number are prefixed with the labels 创建时间 (creation time)
                // and 订单编号 (order number).
                orderCreateTime.setText(String.format("创建时间：%s", data.getCreateTime()));
                orderNumber.setText(String.format("订单编号：%s", data.getVirtualOrderNum()));
                // The cancel button is hidden on every row, whatever the status.
                tvEscOrder.setVisibility(View.GONE);
                // The operation area is shown only for status 0 and hidden for any other status.
                orderOperate.setVisibility(data.getStatus() != 0 ? View.GONE : View.VISIBLE);
                // Both click handlers capture the position from this bind and call the listener
                // fields directly, so those fields must be set before a tap.
                tvEscOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onCancelListener.onClick(position);
                    }
                });
                tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onPayListener.onClick(position);
                    }
                });
            }
        }

    }


    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Accepts the OnViewListener type that the cancel handler calls.
     */
    public void setOnCancelListener(OnViewListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }
    /**
     * Sets the listener that receives the row position when the pay button is tapped.
     */
    public void setOnPayListener(OnItemListener onPayListener) {
        this.onPayListener = onPayListener;
    }
}
