/*
 * Shows the line items of one order inside a BookOrderAdapter card: image, title, quantity and
 * price for each OrderBookDetailEntry. BookOrderAdapter creates this adapter, hands it the list
 * through setData and refreshes it. Each row's holder is bound by ButterKnife in its constructor
 * and filled in onBindView.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.entry.OrderBookDetailEntry;
import com.hjq.widget.view.RoundAngleImageView;

public final class BookOrderItemAdapter extends AppAdapter<OrderBookDetailEntry> {

    public BookOrderItemAdapter(Context context) {
        super(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public final class ViewHolder extends AppAdapter<?>.ViewHolder {

        @BindView(R.id.img_cover)
        RoundAngleImageView imgCover;
        @BindView(R.id.orderTitle)
        TextView orderTitle;
        @BindView(R.id.orderCount)
        TextView orderCount;
        @BindView(R.id.orderTitle2)
        TextView orderTitle2;
        @BindView(R.id.orderPrice)
        TextView orderPrice;

        private ViewHolder() {
            super(R.layout.item_book_order_item);
            ButterKnife.bind(this, getItemView());

        }

        @Override
        public void onBindView(int position) {
            OrderBookDetailEntry item = getItem(position);
            // A null entry leaves the row's views as they were.
            if(item!=null){
                orderTitle.setText(item.getTitle());
                // Cleared on every bind so a recycled row never shows leftover text in the second
                // title.
                orderTitle2.setText("");
                // The quantity is prefixed with X, e.g. a buy count of "1" shows as "X1".
                orderCount.setText(String.format("X%s",item.getBuyCount()));
                GlideUtils.setImageUrl(getContext(),imgCover,item.getImgUrl());
                orderPrice.setText(CommonUtil.format2Numb(item.getPrice()));
            }
        }

    }
}
