/*
 * Shows PartnerMenuBean items as icon rows. Each row inflates item_partner_menu and takes its
 * image from the bean's icon resource. A tap reports the row's adapter position to the
 * OnItemListener given through setOnItemListener. That listener must be set before the first tap,
 * because the click handler calls it directly.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.bravavan.lwmorelink.module.entry.PartnerMenuBean;

public final class PartnerHomeAdapter extends AppAdapter<PartnerMenuBean> {
    public OnItemListener onItemListener;

    public PartnerHomeAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public final class ViewHolder extends AppAdapter<?>.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;

        private ViewHolder() {
            super(R.layout.item_partner_menu);
            // Must run after super(...) so that getItemView() already returns the row in which
            // imgIcon is looked up.
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBindView(int position) {
            PartnerMenuBean item = getItem(position);
            imgIcon.setImageResource(item.getIcon());
            // The lambda captures the position of this bind, and each rebind replaces the handler
            // with the new position.
            itemView.setOnClickListener(v -> onItemListener.onClick(position));
        }

    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
