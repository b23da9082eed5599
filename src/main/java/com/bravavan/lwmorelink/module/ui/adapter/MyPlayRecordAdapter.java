/*
 * Lists play-history records, each row showing a cover, a title and an audio marker for one
 * PlayRecordEntry. Holders reuse the collect-row layout and get their views from ButterKnife.
 * onBindView fills them and routes row clicks to the listener from setOnItemListener, which must
 * be set before any click because it is called without a check.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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
import com.bravavan.lwmorelink.module.entry.PlayRecordEntry;
import com.hjq.widget.view.SquareImageView;

public final class MyPlayRecordAdapter extends AppAdapter<PlayRecordEntry> {
    public OnItemListener onItemListener;

    public MyPlayRecordAdapter(Context context) {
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
        @BindView(R.id.img_cover)
        SquareImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.img_audio)
        ImageView imgAudio;

        private ViewHolder() {
            super(R.layout.item_picture_books_child_collect);
            ButterKnife.bind(this, getItemView());
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindView(int position) {
            final PlayRecordEntry playRecordEntry = getItem(position);
            tvTitle.setTextSize(14);
            // Only the subtitle's size is set; its text is not written here, so it shows whatever
            // the view already holds.
            tvSubTitle.setTextSize(12);
            // Prefers imgCover and falls back to coverImg when that is empty. For example,
            // imgCover null and coverImg "b.jpg" load b.jpg, because TextUtils.isEmpty treats null
            // as empty.
            GlideUtils.setImageUrl(getContext(), imgCover, TextUtils.isEmpty(playRecordEntry.getImgCover()) ? playRecordEntry.getCoverImg() : playRecordEntry.getImgCover());
            // A null or empty title becomes "", so no earlier title survives recycling.
            tvTitle.setText(TextUtils.isEmpty(playRecordEntry.getTitle()) ? "" : playRecordEntry.getTitle());
            itemView.setOnClickListener(v -> {
                onItemListener.onClick(position);
            });
            // Types 2 and 3 show the audio marker; every other type hides it, which also resets a
            // recycled row.
            if (playRecordEntry.getType() == 2 || playRecordEntry.getType() == 3) {
                imgAudio.setVisibility(View.VISIBLE);
            } else {
                imgAudio.setVisibility(View.GONE);
            }
        }
    }
}
