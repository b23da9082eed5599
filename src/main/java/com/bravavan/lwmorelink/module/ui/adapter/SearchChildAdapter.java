/*
 * Shows SearchChildEntry search results as rows with a rounded cover, a title, an optional icon
 * and a horizontal strip of tag chips, and reports taps by position. An adapter-wide type, set
 * through the chainable setType, combines with each entry's own type to decide whether the icon
 * shows. Each bind builds a new BookTipsAdapter for the tag strip. It fills the strip from the
 * entry's tags, which are split on commas after StringUtils.commaFormat, or hides the strip when
 * there are no tags. The click handler calls the listener set by setOnItemListener, which must be
 * set before a row is tapped.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.base.BaseAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.common.utils.StringUtils;
import com.bravavan.lwmorelink.module.entry.SearchChildEntry;
import com.hjq.widget.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public final class SearchChildAdapter extends AppAdapter<SearchChildEntry> {

    public OnItemListener onItemListener;
    /**
     * Adapter-wide mode, 0 until setType is called; in this code only the value 3 changes
     * anything, forcing imgIcon visible on every row.
     */
    private int type;


    public SearchChildAdapter(Context context) {
        super(context);
    }

    /**
     * Returns this so the call can be chained after the constructor, for example new
     * SearchChildAdapter(context).setType(3).
     */
    public SearchChildAdapter setType(int type) {
        this.type = type;
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public final class ViewHolder extends BaseAdapter.ViewHolder{

        @BindView(R.id.img_cover)
        RoundAngleImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_card_type)
        TextView tvCardType;
        @BindView(R.id.recycler_view_tips)
        RecyclerView recyclerViewTips;
        @BindView(R.id.img_icon)
        ImageView imgIcon;



        private ViewHolder() {
            super(R.layout.item_search_child);
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBindView(int position) {
            SearchChildEntry entry = getItem(position);


            // Loads coverImg only when imgUrl is null or empty; otherwise imgUrl is used.
            GlideUtils.setImageUrl(SearchChildAdapter.this.getContext(),imgCover,TextUtils.isEmpty(entry.getImgUrl()) ? entry.getCoverImg() :entry.getImgUrl());
            tvTitle.setText(entry.getTitle());

            itemView.setOnClickListener(v -> {
                onItemListener.onClick(position);
            });

            // A new horizontal layout manager and a new BookTipsAdapter are made on every bind, so
            // a recycled holder never shows chips left over from its previous row.
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerViewTips.setLayoutManager(manager);

            BookTipsAdapter adapter = new BookTipsAdapter(getContext());
            recyclerViewTips.setAdapter(adapter);

            // Both branches set visibility because holders are reused. For example, entry type 2
            // with adapter type 0 hides the icon, while entry type 2 with adapter type 3 shows it.
            if (entry.getType() == 1 || type == 3) {
                imgIcon.setVisibility(View.VISIBLE);
            } else {
                imgIcon.setVisibility(View.GONE);
            }

            // Null or empty tags hide the strip; the else branch is needed so a reused row that
            // earlier showed tags does not keep an empty strip visible.
            if (!TextUtils.isEmpty(entry.getTags())) {
                recyclerViewTips.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();

                // The test and the split both use commaFormat's result. For example, "a,b" and
                // "a，b" give chips "a" and "b"; "a,b," also gives two, because String.split
                // drops trailing empty pieces.
                if (StringUtils.commaFormat(entry.getTags()).contains(",")) {
                    String[] tags = StringUtils.commaFormat(entry.getTags()).split(",");
                    for (int i = 0; i < tags.length; i++) {
                        list.add(tags[i]);
                    }
                } else {
                    // With no comma in the formatted text, the raw getTags value becomes the
                    // single chip; for example "music" gives one chip "music".
                    list.add(entry.getTags());
                }

                // Only this branch calls setData, so when tags are empty the fresh adapter
                // receives no data and the strip stays hidden.
                adapter.setData(list);
            } else {
                recyclerViewTips.setVisibility(View.GONE);

            }


        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
