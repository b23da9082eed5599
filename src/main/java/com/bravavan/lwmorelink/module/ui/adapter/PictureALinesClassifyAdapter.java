/*
 * Lists BlockItemListEntry items one per row, each showing a cover loaded from its image URL
 * through GlideUtils, a title and a subtitle. PictureBooksChildAdapter uses it as the vertical
 * list inside a titled block. There, the row position this adapter reports becomes the child index
 * passed upward.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.common.widget.AutoRoundScaleWidthImageView;
import com.bravavan.lwmorelink.module.entry.BlockItemListEntry;

public final class PictureALinesClassifyAdapter extends AppAdapter<BlockItemListEntry> {
    /**
     * Receives taps on whole rows; it can be set directly or through setOnItemListener.
     */
    public OnItemListener onItemListener;


    public PictureALinesClassifyAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }


    public final class ViewHolder extends AppAdapter<?>.ViewHolder {
        @BindView(R.id.img_cover)
        AutoRoundScaleWidthImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;


        private ViewHolder() {
            // Uses the same item_fragment_picture_books_child layout as
            // PictureBooksDetailsChildAdapter. The binding expects img_cover, tv_title and tv_desc
            // in it.
            super(R.layout.item_fragment_picture_books_child);
            ButterKnife.bind(this, getItemView());

        }

        @Override
        public void onBindView(int position) {

            BlockItemListEntry item = getItem(position);

            GlideUtils.setImageUrl(getContext(), imgCover, item.getImgUrl());
            tvTitle.setText(item.getTitle());
            // tvDesc shows the entry's subtitle.
            tvDesc.setText(item.getSubTitle());


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the position given to onBindView. The listener field is read at tap
                    // time, so it must be set by then.
                    onItemListener.onClick(position);

                }
            });
        }


    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
