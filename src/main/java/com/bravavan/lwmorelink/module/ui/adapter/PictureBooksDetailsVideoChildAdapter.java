/*
 * Lists MusicEntry items with a cover, a title, an optional subtitle and a play badge. The badge
 * shows the play icon when UserInfoSource marks the user as VIP or the entry is free, and icon_sd
 * otherwise. Taps on the row or the badge go to the OnItemListener, while taps on the cover go to
 * the separate OnItemPlayClickListener, so both must be set before rows are tapped.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.entry.MusicEntry;
import com.hjq.widget.view.RoundAngleImageView;

public final class PictureBooksDetailsVideoChildAdapter extends AppAdapter<MusicEntry> {
    public OnItemListener onItemListener;
    private OnItemPlayClickListener onItemPlayClickListener;


    public PictureBooksDetailsVideoChildAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public final class ViewHolder extends AppAdapter<?>.ViewHolder {
        @BindView(R.id.img_cover)
        RoundAngleImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.img_play)
        ImageView imgPlay;

        private ViewHolder() {
            super(R.layout.item_picture_books_details_child);
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBindView(int position) {
            MusicEntry musicEntry = getItem(position);

            tvTitle.setText(musicEntry.getTitle());
            // A null or empty subtitle is turned into "" before setText.
            tvSubTitle.setText(TextUtils.isEmpty(musicEntry.getSubTitle()) ? "" : musicEntry.getSubTitle());
            // Appends a resize-to-width-600 processing query to the cover URL. coverImg is
            // expected to carry no query part of its own.
            GlideUtils.setImageUrl(getContext(), imgCover, musicEntry.getCoverImg() + "?x-oss-process=image/resize,w_600");

            itemView.setOnClickListener(v -> onItemListener.onClick(position));

            //是否是vip
            if (!TextUtils.isEmpty(UserInfoSource.getIsVip()) && "1".equals(UserInfoSource.getIsVip())) {
                imgPlay.setImageResource(R.mipmap.icon_customer_play);
            } else {
                // For non-VIP users, getIsFree() == 1 marks a free entry; any other value, such as
                // 0, shows icon_sd.
                if (musicEntry.getIsFree() == 1) {
                    //免费
                    imgPlay.setImageResource(R.mipmap.icon_customer_play);
                } else {
                    imgPlay.setImageResource(R.mipmap.icon_sd);
                }
            }

            // The badge tap goes to the same onItemListener as the row, with the same position.
            imgPlay.setOnClickListener(view -> onItemListener.onClick(position));
            // The cover's own click listener takes the tap, so a cover tap reaches onCover and not
            // the row listener.
            imgCover.setOnClickListener(view -> onItemPlayClickListener.onCover(position));

        }

    }

    /**
     * The cover handler reads this field at tap time, so it must be set before the first cover
     * tap.
     */
    public void setOnItemPlayClickListener(OnItemPlayClickListener onItemPlayClickListener) {
        this.onItemPlayClickListener = onItemPlayClickListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }


    /**
     * Callback for cover taps; it receives the row's adapter position.
     */
    public interface OnItemPlayClickListener {
        void onCover(int position);
    }
}
