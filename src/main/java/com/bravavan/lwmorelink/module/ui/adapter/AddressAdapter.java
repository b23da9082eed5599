/*
 * Adapter that shows AddressResp items as rows built from item_address. Each ViewHolder binds its
 * text views with ButterKnife when it is created. onBindView fills consignee, phone and full
 * address, and forwards row clicks by position to the listener set through setOnItemListener.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.bravavan.lwmorelink.module.entry.AddressResp;

public final class AddressAdapter extends AppAdapter<AddressResp> {
    /**
     * Must be set before any row is clicked, because onBindView calls it without a null check.
     */
    public OnItemListener onItemListener;

    public AddressAdapter(Context context) {
        super(context);
    }

    @Override
    public AddressAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AddressAdapter.ViewHolder();
    }


    public final class ViewHolder extends AppAdapter<?>.ViewHolder {

        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address_details)
        TextView tvAddressDetails;

        private ViewHolder() {
            super(R.layout.item_address);
            // Binds this holder's fields from its own item view, using
            // AddressAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBindView(int position) {
            // The listener is replaced on every bind, so a recycled row reports the position it
            // currently shows.
            itemView.setOnClickListener(v -> onItemListener.onClick(position));
            AddressResp addressResp = getItem(position);
            tvUserName.setText(addressResp.getConsignee());
            // Area name and street are joined directly, so for example "X区" and "Y路1号" give
            // "收货地址:X区Y路1号".
            tvAddressDetails.setText("收货地址:" + addressResp.getAreaName() + addressResp.getAddress());
            tvPhone.setText(addressResp.getMobile());
        }

    }
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
