/*
 * Lists membership plans from MemberListResp items, one row each with title, price, subtitle, icon
 * and a selected or unselected background. Holders inflate the member row and get their views from
 * ButterKnife. onBindView fills each row, and row clicks go to the listener set by
 * setOnItemListener, which must be set before any tap. Nothing here changes the selection: for the
 * highlight to move, the caller must change the items' select flags and have the rows bound again.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.base.BaseAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.entry.MemberListResp;

public class OpenMemberAdapter extends AppAdapter<MemberListResp> {
    public OnItemListener onItemListener;

    public OpenMemberAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ry_item)
        RelativeLayout ryItem;
        @BindView(R.id.img_hy_icon)
        ImageView imgHyIcon;

        private ViewHolder() {
            super(R.layout.item_open_member);
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBindView(int position) {
            MemberListResp memberListResp = getItem(position);
            // Set again on every bind, so a click reports the position this row shows now.
            itemView.setOnClickListener(v -> {
                onItemListener.onClick(position);
            });
            tvTitle.setText(memberListResp.getTitle());
            tvMoney.setText(memberListResp.getPrice());
            tvTime.setText(memberListResp.getSubTitle());
            GlideUtils.setImageUrl(getContext(), imgHyIcon, memberListResp.getImgUrl());
            // The selected plan gets the shape_item_member background and every other plan gets
            // the unselected shape, so a recycled row always drops its previous highlight.
            if (memberListResp.isSelect()) {
                ryItem.setBackground(getContext().getResources().getDrawable(R.drawable.shape_item_member));
            } else {
                ryItem.setBackground(getContext().getResources().getDrawable(R.drawable.shape_item_member_unselect));
            }
        }
    }
}
