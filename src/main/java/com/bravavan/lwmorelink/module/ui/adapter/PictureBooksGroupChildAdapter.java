/*
 * Shows ConfluenceListEntry items as rows with a square cover, a title and a subtitle, and reports
 * taps by adapter position. onCreateViewHolder builds a holder whose constructor uses the
 * item_picture_books_child layout and binds its views through ButterKnife. onBindView then fills
 * those views from getItem(position). The click handler calls the listener most recently passed to
 * setOnItemListener, so one must be set before any row is tapped.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class PictureBooksGroupChildAdapter extends AppAdapter<ConfluenceListEntry> {


    public OnItemListener onItemListener;

    public PictureBooksGroupChildAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PictureBooksGroupChildAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PictureBooksGroupChildAdapter.ViewHolder();
    }

    public final class ViewHolder extends BaseAdapter.ViewHolder{

        @BindView(R.id.img_cover)
        SquareImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;

        private ViewHolder() {
            super(R.layout.item_picture_books_child);
            // ButterKnife binds the annotated fields against the row view held by the base holder;
            // without this call imgCover, tvTitle and tvSubTitle stay null and onBindView throws
            // on first use.
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBindView(int position) {
            ConfluenceListEntry entry = getItem(position);

            tvTitle.setText(entry.getTitle());
            tvSubTitle.setText(entry.getSubTitle());

            // Uses imgUrl and falls back to coverImg only when imgUrl is null or empty, so an
            // entry with imgUrl "" loads its coverImg instead.
            GlideUtils.setImageUrl(PictureBooksGroupChildAdapter.this.getContext(),imgCover,TextUtils.isEmpty(entry.getImgUrl()) ? entry.getCoverImg() :entry.getImgUrl());

            // The listener is set again on each bind because holders are reused; the lambda
            // captures this bind's position, so a reused row reports its new index.
            itemView.setOnClickListener(v -> {
                onItemListener.onClick(position);
            });

        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
