/*
 * Lists frozen-commission records, each showing order time, arrival status, amount and product
 * title. Unlike the other holders here, the four TextViews are fields of the adapter itself. They
 * are bound with ButterKnife on every onBindView to the current row's views, and the text is
 * written through them straight after.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.base.BaseAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.utils.DateUtil;
import com.bravavan.lwmorelink.module.entry.FrozenEntry;

public final class FrozenMoneyAdapter extends AppAdapter<FrozenEntry> {
    public FrozenMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private ViewHolder() {
            super(R.layout.item_withdrawal_record);
        }

        @Override
        public void onBindView(int position) {
            // Each call points the shared adapter fields at this row's views. Without it, the
            // writes below would land in whichever row was bound last. The fields only ever refer
            // to the most recently bound row.
            ButterKnife.bind(FrozenMoneyAdapter.this, getItemView());
            FrozenEntry item = getItem(position);
            if (item != null) {
                // A status of "1" shows 已到账 in common_accent_color; any other value shows 到账中 in
                // black66.
                String status = CommonUtil.ifNullZero(item.getStatus());
                payTime.setText(String.format("下单时间：%s", DateUtil.parseTimeStr(item.getPayTime())));
                FrozenMoneyAdapter.this.status.setText("1".equals(status) ? "已到账" : "到账中");
                FrozenMoneyAdapter.this.status.setTextColor("1".equals(status) ? FrozenMoneyAdapter.this.getResources().getColor(R.color.common_accent_color) : FrozenMoneyAdapter.this.getResources().getColor(R.color.black66));
                commisionAmount.setText(CommonUtil.format2Numb(item.getCommisionAmount()));
                productTitle.setText(CommonUtil.toString(item.getProductTitle()));
            }
        }
    }

    /**
     * Shared by every row; FrozenMoneyAdapter_ViewBinding fills these four fields each time
     * onBindView binds.
     */
    @BindView(R.id.payTime)
    TextView payTime;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.commisionAmount)
    TextView commisionAmount;
    @BindView(R.id.productTitle)
    TextView productTitle;
}
