/*
 * Lists custom-book play records, one row per PlayRecordEntry with a cover, title, subtitle and
 * audio marker. Holders reuse the collect-row layout and bind their views through ButterKnife.
 * onBindView fills each row and hands clicks to the listener from setOnItemListener, which must be
 * set before a row is tapped.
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
import com.bravavan.lwmorelink.common.other.AppConfig;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.entry.PlayRecordEntry;
import com.hjq.widget.view.SquareImageView;

public final class MyPlayRecordCustomBookAdapter extends AppAdapter<PlayRecordEntry> {
    public OnItemListener onItemListener;

    public MyPlayRecordCustomBookAdapter(Context context) {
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
            tvSubTitle.setTextSize(12);
            // When there is no full cover URL, the local cover path is appended to
            // AppConfig.getHostUrl(). For example, coverImg "" and localCoverImg "/img/a.png" load
            // the host URL followed by "/img/a.png".
            GlideUtils.setImageUrl(getContext(), imgCover, TextUtils.isEmpty(playRecordEntry.getCoverImg()) ? AppConfig.getHostUrl() + playRecordEntry.getLocalCoverImg() : playRecordEntry.getCoverImg());
            tvTitle.setText(TextUtils.isEmpty(playRecordEntry.getTitle()) ? "" : playRecordEntry.getTitle());
            // Both title and subtitle fall back to "", so a recycled row never keeps the previous
            // record's text.
            tvSubTitle.setText(!TextUtils.isEmpty(playRecordEntry.getSubTitle()) ? playRecordEntry.getSubTitle() : "");
            itemView.setOnClickListener(v -> {
                // The listener receives the position captured at this bind.
                onItemListener.onClick(position);
            });
            // Types 2 and 3 mark the record as audio; all other types hide the marker.
            if (playRecordEntry.getType() == 2 || playRecordEntry.getType() == 3) {
                imgAudio.setVisibility(View.VISIBLE);
            } else {
                imgAudio.setVisibility(View.GONE);
            }
        }
    }
}
