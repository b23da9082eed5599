/*
 * Lists picture-book orders as one card per OrderBookEntry, each card holding a nested list of its
 * line items shown through BookOrderItemAdapter. onBindView fills the header texts and picks which
 * action buttons the order status allows. It routes taps on the card and on the cancel, pay and
 * logistics buttons to listener fields on the outer adapter, passing the row position. Those
 * listeners are read at tap time, so their setters must run before a row is tapped.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.bravavan.lwmorelink.common.listener.OnViewListener;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.utils.SpannableStringUtil;
import com.bravavan.lwmorelink.module.entry.OrderBookDetailEntry;
import com.bravavan.lwmorelink.module.entry.OrderBookEntry;
import com.hjq.widget.layout.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class BookOrderAdapter extends AppAdapter<OrderBookEntry> {

    public BookOrderAdapter(Context context) {
        super(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public final class ViewHolder extends AppAdapter<?>.ViewHolder {

        @BindView(R.id.orderStatus)
        TextView orderStatus;
        @BindView(R.id.orderType)
        TextView orderType;
        @BindView(R.id.orderCreateTime)
        TextView orderCreateTime;
        @BindView(R.id.orderPayType)
        TextView orderPayType;
        @BindView(R.id.tv_esc_order)
        TextView tvEscOrder;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_send_status)
        TextView tvSendStatus;
        @BindView(R.id.orderNumber)
        TextView orderNumber;
        @BindView(R.id.orderPriceTotal)
        TextView orderPriceTotal;
        @BindView(R.id.orderOperate)
        LinearLayout orderOperate;
        @BindView(R.id.orderListRv)
        WrapRecyclerView orderListRv;
        /**
         * Replaced on every bind, so each card's nested list gets a fresh adapter holding only
         * that order's items.
         */
        private BookOrderItemAdapter adapter;

        private ViewHolder() {
            super(R.layout.item_book_order);
            ButterKnife.bind(this, getItemView());

        }

        @Override
        public void onBindView(int position) {
            // The layout manager and adapter are set before the null check, so even a row with no
            // entry gets an empty nested list.
            orderListRv.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new BookOrderItemAdapter(getContext());
            orderListRv.setAdapter(adapter);
            OrderBookEntry item=getItem(position);
            if(item!=null){
                List<OrderBookDetailEntry> bookOrderItemList=item.getBookOrderItemList();
                orderStatus.setText(item.getStatusName(item.getStatus()));
                // The type label is the same fixed text for every order, whatever the entry holds.
                orderType.setText("定制绘本订单");
                orderCreateTime.setText(String.format("创建时间：%s",item.getCreateTime()));
                orderNumber.setText(String.format("订单编号：%s",item.getSn()));
                // Cancel and pay are shown only for status 0, and status 4 is overridden below.
                // Any other status hides the whole action bar, e.g. status 2 leaves orderOperate
                // GONE.
                orderOperate.setVisibility(item.getStatus()==0?View.VISIBLE:View.GONE);

                // Index 4 is where "￥" sits in the prefix, so the span from 4 to the text's end
                // colours the currency sign and the amount. For example, if format2Numb gives
                // "12.50", it colours "￥12.50" in "应付款：￥12.50".
                String txForPriceTotal = String.format("应付款：￥%s",  CommonUtil.format2Numb(item.getActualAmount()));
                orderPriceTotal.setText(SpannableStringUtil.getTxtByLenth(txForPriceTotal,getColor(R.color.red4C),4,txForPriceTotal.length()));

                //没有明细时，用订单自身的商品信息造一条数据
                if(bookOrderItemList==null||bookOrderItemList.size()==0){
                    bookOrderItemList=new ArrayList<>();
                    OrderBookDetailEntry orderBookDetailEntry=new OrderBookDetailEntry();
                    orderBookDetailEntry.setBuyCount("1");
                    orderBookDetailEntry.setImgUrl(item.getProductImgUrl());
                    orderBookDetailEntry.setTitle(item.getProductTitle());
                    orderBookDetailEntry.setPrice(CommonUtil.format2Numb(item.getPrice()));
                    bookOrderItemList.add(orderBookDetailEntry);
                }
                // The click handlers capture the position at bind time and report it to the outer
                // adapter's listeners.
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
                //状态4时只显示物流入口
                if(item.getStatus()==4){
                    // Forcing the bar visible undoes the GONE that was set earlier for every
                    // non-zero status.
                    orderOperate.setVisibility(View.VISIBLE);
                    tvEscOrder.setVisibility(View.GONE);
                    tvPay.setVisibility(View.GONE);
                    tvSendStatus.setVisibility(View.VISIBLE);
                    tvSendStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onLogisticsListener.onClick(position);
                        }
                    });
                } else {
                    // Restores cancel and pay, which a recycled row from a status-4 order would
                    // still have hidden. They only show when status 0 has made the bar visible.
                    tvEscOrder.setVisibility(View.VISIBLE);
                    tvPay.setVisibility(View.VISIBLE);
                    tvSendStatus.setVisibility(View.GONE);
                }
                adapter.setData(bookOrderItemList);
                adapter.notifyDataSetChanged();
            }
            // Set outside the null check, so a tap on any row, even one without an entry, reaches
            // onItemListener with its position.
            itemView.setOnClickListener(v -> BookOrderAdapter.this.onItemListener.onClick(position));
        }

    }
    public OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;

    }

    /**
     * Unlike the other listeners this one is an OnViewListener, yet it is also called with the row
     * position when cancel is tapped.
     */
    public OnViewListener onCancelListener;

    public void setOnCancelListener(OnViewListener onCancelListener) {
        this.onCancelListener = onCancelListener;

    }
    public OnItemListener onPayListener;

    public void setOnPayListener(OnItemListener onPayListener) {
        this.onPayListener = onPayListener;

    }
    /**
     * Called only from rows whose status is 4, where the logistics button is the sole action.
     */
    public OnItemListener onLogisticsListener;

    public void setOnLogisticsListener(OnItemListener onLogisticsListener) {
        this.onLogisticsListener = onLogisticsListener;
    }
}
