/*
 * Shows BlockItemListEntry items as two-line rows with a square cover, a title and a description,
 * and reports taps by position. Each holder uses the item_book_self_child layout and binds its
 * views in its constructor. onBindView asks for a narrowed version of the cover image, fills both
 * text lines and installs a click handler that calls the listener set through setOnItemListener.
 * Set the listener before any row can be tapped.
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
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.entry.BlockItemListEntry;
import com.hjq.widget.view.SquareImageView;

public final class PictureTwoLinesClassifyAdapter extends AppAdapter<BlockItemListEntry>{


    public OnItemListener onItemListener;

    public PictureTwoLinesClassifyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PictureTwoLinesClassifyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PictureTwoLinesClassifyAdapter.ViewHolder();
    }

    public final class ViewHolder extends BaseAdapter.ViewHolder{

        @BindView(R.id.img_cover)
        SquareImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        private ViewHolder() {
            super(R.layout.item_book_self_child);
            // Fills imgCover, tvTitle and tvDesc from the row view; onBindView depends on all
            // three being non-null.
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBindView(int position) {
            BlockItemListEntry entry = getItem(position);

            // Appends a resize query to imgUrl so the image host returns a copy 200 pixels wide;
            // for example "a.png" becomes "a.png?x-oss-process=image/resize,w_200".
            GlideUtils.setImageUrl(PictureTwoLinesClassifyAdapter.this.getContext(),imgCover,entry.getImgUrl()+"?x-oss-process=image/resize,w_200");
            tvTitle.setText(entry.getTitle());
            // The second line shows the entry's subTitle through tvDesc.
            tvDesc.setText(entry.getSubTitle());

            // Set again on each bind so a reused holder reports its current position.
            itemView.setOnClickListener(v -> {
                onItemListener.onClick(position);
            });
        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
