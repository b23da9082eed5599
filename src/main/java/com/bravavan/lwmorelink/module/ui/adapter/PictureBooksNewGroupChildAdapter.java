/*
 * Lists ConfluenceListEntry items as rows showing a square cover and a title, and reports taps by
 * position. It differs from the first picture-book adapter in two ways: it uses the
 * item_picture_books_child_two layout, and it hides the subtitle view once, when the holder is
 * built. Each bind fills the holder from getItem(position) and sets a click handler that calls the
 * listener set through setOnItemListener. That listener has to be set before a row is tapped.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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
import com.bravavan.lwmorelink.module.entry.ConfluenceListEntry;
import com.hjq.widget.view.SquareImageView;

public class PictureBooksNewGroupChildAdapter extends AppAdapter<ConfluenceListEntry> {


    public OnItemListener onItemListener;

    public PictureBooksNewGroupChildAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PictureBooksNewGroupChildAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PictureBooksNewGroupChildAdapter.ViewHolder();
    }

    public final class ViewHolder extends BaseAdapter.ViewHolder{

        @BindView(R.id.img_cover)
        SquareImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;

        private ViewHolder() {
            super(R.layout.item_picture_books_child_two);
            ButterKnife.bind(this, getItemView());
            // Runs once per holder. Nothing in onBindView makes the subtitle visible again, so the
            // subtitle text set there stays hidden on every row.
            tvSubTitle.setVisibility(View.GONE);
        }

        @Override
        public void onBindView(int position) {
            ConfluenceListEntry entry = getItem(position);

            tvTitle.setText(entry.getTitle());
            // The subtitle is still filled in even though the view is gone, so making it visible
            // later would show current data.
            tvSubTitle.setText(entry.getSubTitle());

            // Loads coverImg only when imgUrl is null or empty; otherwise imgUrl wins even if
            // coverImg is also set.
            GlideUtils.setImageUrl(PictureBooksNewGroupChildAdapter.this.getContext(),imgCover,TextUtils.isEmpty(entry.getImgUrl()) ? entry.getCoverImg() :entry.getImgUrl());

            // Re-registered on every bind so a recycled holder reports the position it now shows,
            // not the one it was created for.
            itemView.setOnClickListener(v -> {
                onItemListener.onClick(position);
            });

        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
