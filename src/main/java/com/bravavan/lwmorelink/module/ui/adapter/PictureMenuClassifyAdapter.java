/*
 * Shows BlockItemListEntry items as menu rows, each with an icon image and a title, and reports
 * taps by position. Each holder uses the item_picture_menu layout and gets its views bound through
 * ButterKnife in its constructor. onBindView fills the views from getItem(position) and installs a
 * click handler that calls the listener stored by setOnItemListener. That listener must exist
 * before a row is tapped.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.base.BaseAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.entry.BlockItemListEntry;

public final class PictureMenuClassifyAdapter extends AppAdapter<BlockItemListEntry> {


    public OnItemListener onItemListener;

    public PictureMenuClassifyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PictureMenuClassifyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PictureMenuClassifyAdapter.ViewHolder();
    }

    public final class ViewHolder extends BaseAdapter.ViewHolder{

        @BindView(R.id.img_menu_icon)
        ImageView imgMenuIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        private ViewHolder() {
            super(R.layout.item_picture_menu);
            // Without this call imgMenuIcon and tvTitle stay null, and onBindView fails on the
            // first row.
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBindView(int position) {
            BlockItemListEntry entry = getItem(position);

            // Passes imgUrl through with no fallback field, unlike the picture-book adapters.
            GlideUtils.setImageUrl(PictureMenuClassifyAdapter.this.getContext(),imgMenuIcon,entry.getImgUrl());
            tvTitle.setText(entry.getTitle());

            // Rebinding replaces the previous handler, so the captured position always matches the
            // item now shown.
            itemView.setOnClickListener(v -> {
                onItemListener.onClick(position);
            });
        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
