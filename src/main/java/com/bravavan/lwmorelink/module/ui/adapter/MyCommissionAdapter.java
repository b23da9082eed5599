/*
 * Lists commission records from WithdrawalEntry items, one row each with order time, payout
 * status, amount and product title. The holder inflates its row layout and binds its views through
 * ButterKnife in its constructor. onBindView formats the entry at each position into those views.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.base.BaseAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.utils.DateUtil;
import com.bravavan.lwmorelink.module.entry.WithdrawalEntry;

public final class MyCommissionAdapter extends AppAdapter<WithdrawalEntry> {

    public MyCommissionAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        @BindView(R.id.payTime)
        TextView payTime;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.commisionAmount)
        TextView commisionAmount;
        @BindView(R.id.productTitle)
        TextView productTitle;

        private ViewHolder() {
            super(R.layout.item_withdrawal_record);
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBindView(int position) {
            WithdrawalEntry withdrawalEntry = getItem(position);
            // A null entry sets nothing, so the views keep the text from the holder's previous
            // bind.
            if (withdrawalEntry != null) {
                String statusCode = CommonUtil.ifNullZero(withdrawalEntry.getStatus());
                // The label reads "order time:" followed by the pay time as formatted by DateUtil.
                payTime.setText(String.format("下单时间：%s", DateUtil.parseTimeStr(withdrawalEntry.getPayTime())));
                // Only the exact string "1" counts as credited and shows "已到账" in the accent
                // color. Every other code, for example "0", shows "到账中" in black66.
                status.setText(("1".equals(statusCode)) ? "已到账" : "到账中");
                status.setTextColor(("1".equals(statusCode)) ? getResources().getColor(R.color.common_accent_color) : getResources().getColor(R.color.black66));
                commisionAmount.setText(CommonUtil.format2Numb(withdrawalEntry.getCommisionAmount()));
                productTitle.setText(CommonUtil.toString(withdrawalEntry.getProductTitle()));
            }
        }
    }
}
