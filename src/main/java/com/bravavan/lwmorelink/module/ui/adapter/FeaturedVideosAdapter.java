/*
 * Shows featured entries as rows with a cover image, a title, a subtitle and a horizontal strip of
 * tags. Each bind gives the row's inner RecyclerView a fresh LinearLayoutManager and
 * BookTipsAdapter. It fills that adapter with the entry's tags split on commas, or hides the strip
 * when the entry has no tags. A row click reports its position to the OnItemListener set through
 * setOnItemListener, which returns the adapter for chaining.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.base.BaseAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.common.utils.StringUtils;
import com.bravavan.lwmorelink.module.entry.ConfluenceListEntry;
import com.hjq.widget.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class FeaturedVideosAdapter extends AppAdapter<ConfluenceListEntry> {

    /**
     * Read only when a row is tapped, so it must be set before the user taps one.
     */
    public OnItemListener onItemListener;

    public FeaturedVideosAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public FeaturedVideosAdapter setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
        return this;
    }

    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private RelativeLayout ryCover;
        private TextView tvTitle;
        private RoundAngleImageView imgCover;
        private TextView tvSubTitle;
        private RecyclerView recyclerView;

        private ViewHolder() {
            super(R.layout.item_featured_videos);
            initView();
        }

        @Override
        public void onBindView(int position) {
            ConfluenceListEntry item = getItem(position);
            // A new layout manager and tag adapter are made on every bind, so a recycled row never
            // keeps the tags of the entry it showed before.
            LinearLayoutManager layoutManager = new LinearLayoutManager(FeaturedVideosAdapter.this.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            BookTipsAdapter adapter = new BookTipsAdapter(FeaturedVideosAdapter.this.getContext());
            recyclerView.setAdapter(adapter);
            // A null or empty tag string hides the strip; the new, empty adapter is still
            // attached.
            if (!TextUtils.isEmpty(item.getTags())) {
                recyclerView.setVisibility(View.VISIBLE);
                List<String> tagList = new ArrayList<>();
                // The formatted string decides whether there are several tags and is split, so
                // "a,b" gives ["a", "b"].
                String tags = StringUtils.commaFormat(item.getTags());
                if (tags.contains(",")) {
                    String[] splitTags = tags.split(",");
                    for (int i = 0; i < splitTags.length; i++) {
                        tagList.add(splitTags[i]);
                    }
                } else {
                    // With no comma, the raw getTags() value is added as the single tag, not the
                    // formatted string; for example "a" gives ["a"].
                    tagList.add(item.getTags());
                }
                adapter.setData(tagList);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            GlideUtils.setImageUrl(FeaturedVideosAdapter.this.getContext(), imgCover, item.getImgUrl());
            tvTitle.setText(item.getTitle());
            tvSubTitle.setText(item.getSubTitle());
            // The lambda captures the position passed to this bind, so the listener receives the
            // index as it was when the row was bound.
            itemView.setOnClickListener(view -> onItemListener.onClick(position));
        }

        /**
         * Called once from the constructor, so each row's views are looked up a single time and
         * reused across binds.
         */
        private void initView() {
            ryCover = findViewById(R.id.ry_cover);
            imgCover = findViewById(R.id.img_cover);
            tvTitle = findViewById(R.id.tv_title);
            tvSubTitle = findViewById(R.id.tv_sub_title);
            recyclerView = findViewById(R.id.recyclerView);
        }
    }

}
