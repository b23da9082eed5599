/*
 * Shows collected items in a list, each row with a square cover, a title and an audio marker.
 * onCreateViewHolder makes a holder that inflates its row layout and gets its views through
 * ButterKnife. onBindView then fills the row from the CollectEntry at that position. Row clicks go
 * to the listener set through setOnItemListener, which must be set before the first click because
 * it is called without a null check.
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
import com.bravavan.lwmorelink.module.entry.CollectEntry;
import com.hjq.widget.view.SquareImageView;

public final class MyCollectAdapter extends AppAdapter<CollectEntry> {
    /**
     * Receives the adapter position of a tapped row.
     */
    public OnItemListener onItemListener;

    public MyCollectAdapter(Context context) {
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
            final CollectEntry collectEntry = getItem(position);
            tvTitle.setTextSize(14);
            // An empty audio id marks a non-audio item. Its cover and title come from the picture
            // fields, falling back to the content fields when those are empty; for example,
            // picCoverImg "" and conCoverImg "c.jpg" load c.jpg.
            if (TextUtils.isEmpty(collectEntry.getAudioId())) {
                GlideUtils.setImageUrl(getContext(), imgCover, TextUtils.isEmpty(collectEntry.getPicCoverImg()) ? collectEntry.getConCoverImg() : collectEntry.getPicCoverImg());
                tvTitle.setText(TextUtils.isEmpty(collectEntry.getPicTitle()) ? collectEntry.getConTitle() : collectEntry.getPicTitle());
                // Visibility is set in both branches, so a recycled holder never keeps the marker
                // from an earlier audio row.
                imgAudio.setVisibility(View.GONE);
            } else {
                GlideUtils.setImageUrl(getContext(), imgCover, collectEntry.getAudCoverImg());
                tvTitle.setText(collectEntry.getAudTitle());
                imgAudio.setVisibility(View.VISIBLE);
            }
            // Content type "1" turns the marker on even when the item has no audio id; any other
            // type leaves the branch's choice in place.
            if (!TextUtils.isEmpty(collectEntry.getConType())) {
                if ("1".equals(collectEntry.getConType())) {
                    imgAudio.setVisibility(View.VISIBLE);
                }
            }
            // Set again on every bind, so the captured position matches the row now shown.
            itemView.setOnClickListener(v -> {
                onItemListener.onClick(position);
            });
        }
    }
}
