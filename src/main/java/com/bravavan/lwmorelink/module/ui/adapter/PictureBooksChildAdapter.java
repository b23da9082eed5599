/*
 * Builds a vertical page out of BlockListEntry blocks, each drawn by one of four row holders: a
 * banner, a four-column menu grid, a one-column titled list or a two-column titled grid.
 * getItemViewType turns a block's type into a view-type code, and onCreateViewHolder turns that
 * code back into a holder. Every row reports a tap to the single OnClickItemListener as a pair:
 * the block's adapter position and the tapped child's index inside that block's getBlockItemList.
 * The caller can then find the entry from that pair, and the listener must be set before any tap.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.base.BaseAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.listener.OnClickItemListener;
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.bravavan.lwmorelink.module.entry.BlockItemListEntry;
import com.bravavan.lwmorelink.module.entry.BlockListEntry;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class PictureBooksChildAdapter extends AppAdapter<BlockListEntry> {

    /**
     * getItemViewType and onCreateViewHolder both compare against these same fields, so changing a
     * value keeps the two sides matched.
     */
    public int BANNER_TYPE = 0;
    public int MENU_TYPE = 1;
    public int A_LINE = 2;
    public int TWO_LINES = 3;
    public OnClickItemListener onItemListener;

    public PictureBooksChildAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any code other than banner, menu or two-column falls through to the one-column holder,
        // A_LINE included.
        if (viewType == BANNER_TYPE) {
            return new ViewHolderBanner();
        } else if (viewType == MENU_TYPE) {
            return new ViewHolderMenu();
        } else if (viewType == TWO_LINES) {
            return new ViewHolderTwoLines();
        } else {
            return new ViewHolderALine();
        }
    }

    @Override
    public int getItemViewType(int position) {
        BlockListEntry item = getItem(position);
        // Block type 0 gives BANNER_TYPE, 1 gives MENU_TYPE and 3 gives TWO_LINES. Type 2, or any
        // unlisted type such as 5, reaches the A_LINE return below.
        if (item.getType() == 0)
            return BANNER_TYPE;
        else if (item.getType() == 1)
            return MENU_TYPE;
        else if (item.getType() == 3)
            return TWO_LINES;
        return A_LINE;
    }


    /**
     * banner
     */
    public final class ViewHolderBanner extends AppAdapter<?>.ViewHolder {

        @BindView(R.id.banner)
        Banner banner;

        private ViewHolderBanner() {
            super(R.layout.item_banner);
            ButterKnife.bind(this, getItemView());
            // Added once per banner row, not on every bind. addBannerLifecycleObserver casts the
            // context to LifecycleOwner. The adapter must be built with a context that is a
            // LifecycleOwner, or creating a banner row throws ClassCastException.
            banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        }

        @Override
        public void onBindView(int position) {
            // Each bind builds a new BannerImageAdapter and CircleIndicator from this block's
            // items, so a recycled banner row shows only the latest block's pages.
            BlockListEntry item = getItem(position);
            List<BlockItemListEntry> blockItemList = item.getBlockItemList();

            banner.setAdapter(new BannerImageAdapter(blockItemList))
                    .setIndicator(new CircleIndicator(getContext()));
            // pagePosition is the banner page index; position is the block's adapter position.
            banner.setOnBannerListener((obj, pagePosition) -> {
                onItemListener.onClick(position, pagePosition);
            });
        }
    }

    /**
     * 横排列表
     */
    public final class ViewHolderMenu extends AppAdapter<?>.ViewHolder {
        SwipeRecyclerView recyclerView;
        TextView tvTitle;
        RelativeLayout ryTitle;

        private ViewHolderMenu() {
            super(R.layout.item_child);
            ButterKnife.bind(this, getItemView());
            recyclerView = findViewById(R.id.recycler_view);
            tvTitle = findViewById(R.id.tv_title);
            ryTitle = findViewById(R.id.ry_title);
            // The menu block hides the title bar of the shared item_child layout; tvTitle is
            // looked up but never set for this type.
            ryTitle.setVisibility(View.GONE);
        }

        @Override
        public void onBindView(int position) {
            BlockListEntry model = getItem(position);
            List<BlockItemListEntry> blockItemList = model.getBlockItemList();

            // Each bind sets a new four-span grid and a fresh PictureMenuClassifyAdapter, so
            // nothing carries over between blocks on a recycled row. For example, eight entries
            // fill two rows of four.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            recyclerView.setLayoutManager(layoutManager);
            PictureMenuClassifyAdapter classifyAdapter = new PictureMenuClassifyAdapter(getContext());
            recyclerView.setAdapter(classifyAdapter);
            classifyAdapter.setData(blockItemList);
            classifyAdapter.setOnItemListener(new OnItemListener() {
                @Override
                public void onClick(int childPosition) {
                    // For example, tapping the third cell of the block at adapter position 1 sends
                    // (1, 2).
                    onItemListener.onClick(position, childPosition);

                }
            });

        }
    }

    /**
     * A 行列表
     */
    public final class ViewHolderALine extends AppAdapter<?>.ViewHolder {
        SwipeRecyclerView recyclerView;
        TextView tvTitle;
        RelativeLayout ryTitle;

        /**
         * Shares item_child with the other list holders but leaves ryTitle as inflated and fills
         * tvTitle on each bind.
         */
        public ViewHolderALine() {
            super(R.layout.item_child);
            ButterKnife.bind(this, getItemView());
            recyclerView = findViewById(R.id.recycler_view);
            tvTitle = findViewById(R.id.tv_title);
            ryTitle = findViewById(R.id.ry_title);
        }

        @Override
        public void onBindView(int position) {
            BlockListEntry model = getItem(position);
            List<BlockItemListEntry> blockItemList = model.getBlockItemList();

            // A vertical LinearLayoutManager lays out the block's entries one per row through
            // PictureALinesClassifyAdapter, rebuilt on every bind.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            tvTitle.setText(getItem(position).getTitle());
            PictureALinesClassifyAdapter classifyAdapter = new PictureALinesClassifyAdapter(getContext());
            recyclerView.setAdapter(classifyAdapter);
            classifyAdapter.setData(blockItemList);
            classifyAdapter.setOnItemListener(new OnItemListener() {
                @Override
                public void onClick(int childPosition) {

                    // Sends the same (block position, child index) pair as the other row holders.
                    onItemListener.onClick(position, childPosition);

                }
            });

        }
    }


    /**
     * 两列
     */
    public final class ViewHolderTwoLines extends AppAdapter<?>.ViewHolder {
        TextView tvTitle;
        SwipeRecyclerView recyclerView;
        RelativeLayout ryTitle;


        public ViewHolderTwoLines() {
            super(R.layout.item_child);
            ButterKnife.bind(this, getItemView());
            tvTitle = findViewById(R.id.tv_title);
            recyclerView = findViewById(R.id.recycler_view);
            ryTitle = findViewById(R.id.ry_title);


        }

        @Override
        public void onBindView(int position) {
            BlockListEntry model = getItem(position);
            List<BlockItemListEntry> blockItemList = model.getBlockItemList();


            // With two spans, a block of five entries takes three rows, and the last row holds one
            // cell.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
            tvTitle.setText(getItem(position).getTitle());
            PictureTwoLinesClassifyAdapter adapter = new PictureTwoLinesClassifyAdapter(getContext());
            recyclerView.setAdapter(adapter);
            adapter.setData(blockItemList);

            adapter.setOnItemListener(childPosition -> {
                // childPosition is the tapped cell's index in this block's item list.
                onItemListener.onClick(position, childPosition);
            });
        }
    }

    /**
     * One listener serves all four row kinds. The click handlers read this field at tap time, so
     * replacing it also redirects rows already bound.
     */
    public void setOnItemListener(OnClickItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

}
