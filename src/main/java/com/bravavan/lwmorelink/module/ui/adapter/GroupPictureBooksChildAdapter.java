/*
 * Turns a list of BlockListEntry blocks into a grouped RecyclerView, one group per block, and the
 * block's numeric type decides the group's rows. Type 0 is a single banner row with no header.
 * Type 1 is one menu row per item, with no header. Types 2 and 3 are a title header followed by
 * one row per item, each in its own layout. GroupedRecyclerViewAdapter asks getGroupCount,
 * getChildrenCount, hasHeader and getChildViewType for the row structure, then getChildLayout and
 * the bind methods to fill the rows. All of these read the shared mDataSet, so the list should
 * change only through setData, addData or clearData, which send the matching notifications. Taps
 * on banner pages go to the OnItemGroupListener.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.entry.BlockItemListEntry;
import com.bravavan.lwmorelink.module.entry.BlockListEntry;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.hjq.widget.view.RoundAngleImageView;
import com.hjq.widget.view.SquareImageView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class GroupPictureBooksChildAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Child view-type codes. getChildViewType returns them and getChildLayout compares against
     * them, so both methods must see the same values. They are plain instance fields, not
     * constants.
     */
    public int BANNER_TYPE = 0;
    public int MENU_TYPE = 1;
    public int A_LINE = 2;
    public int TWO_LINES = 3;


    /**
     * Held by reference: setData stores the caller's list, and addData and clearData then change
     * that same list in place.
     */
    private List<BlockListEntry> mDataSet;
    private OnItemGroupListener onItemGroupListener;

    public GroupPictureBooksChildAdapter(Context context) {
        super(context);
    }

    /**
     * Number of groups; zero while no list has been set.
     */
    public int getCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    public void setData(@Nullable List<BlockListEntry> data) {
        mDataSet = data;
        notifyDataSetChanged();
    }

    public List<BlockListEntry> getData() {
        return mDataSet;
    }

    /**
     * Appends to the end; with no list yet, or an empty one, the incoming list is taken through
     * setData and a full refresh. The inserted range counts list rows (headers and children), not
     * groups: it starts at the old row count and covers the rows the new groups add.
     */
    public void addData(@Nullable List<BlockListEntry> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        if (mDataSet == null || mDataSet.size() == 0) {
            setData(data);
            return;
        }
        // Example: with 5 rows already shown, adding one type-2 group of 2 items adds a header and
        // 2 child rows, so 3 rows are reported as inserted starting at row 5.
        int start = getItemCount();
        mDataSet.addAll(data);
        notifyItemRangeInserted(start, getItemCount() - start);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        final boolean isLinearLayoutManager = recyclerView.getLayoutManager() instanceof LinearLayoutManager;
    }

    /**
     * Does nothing and sends no refresh when there is no list or it is already empty. Otherwise it
     * empties the shared list in place, which also empties the list the caller passed to setData.
     */
    public void clearData() {
        if (mDataSet != null && mDataSet.size() != 0) {
            mDataSet.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getGroupCount() {
        return getCount();
    }

    /**
     * A banner group always has exactly one row, however many items it holds, because the whole
     * item list goes into one Banner. Other groups get one row per item, and none when the item
     * list is null.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (getData().get(groupPosition).getType() == 0) {
            return 1;
        } else {
            return getData().get(groupPosition).getBlockItemList() == null ?
                    0 : getData().get(groupPosition).getBlockItemList().size();
        }
    }

    /**
     * Types 0 and 1 start directly with their rows. Any other type value gets a title header.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        int type = getData().get(groupPosition).getType();
        if (type == 0) {
            return false;
        } else {
            return type != 1;
        }
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.view_head_child_title;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    /**
     * Codes other than the first three all fall through to the two-per-line book layout.
     */
    @Override
    public int getChildLayout(int viewType) {
        if (viewType == BANNER_TYPE) {
            return R.layout.item_banner;
        } else if (viewType == MENU_TYPE) {
            return R.layout.item_picture_menu;
        } else if (viewType == A_LINE) {
            return R.layout.item_fragment_picture_books_child;
        } else { //TWO_LINES
            return R.layout.item_book_self_child;
        }
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_title, getData().get(groupPosition).getTitle());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        int type = getData().get(groupPosition).getType();
        if (type == 0) {
            // The single banner row receives the group's full item list as its pages, so
            // childPosition plays no part here.
            Banner banner = holder.get(R.id.banner);
            // mContext is cast to LifecycleOwner, so the adapter must be built with a Context that
            // is one, such as an activity, or this bind throws ClassCastException.
            banner.setAdapter(new BannerImageAdapter(getData().get(groupPosition).getBlockItemList()))
                    .addBannerLifecycleObserver((LifecycleOwner) mContext)//添加生命周期观察者
                    .setIndicator(new CircleIndicator(mContext));
            // The tap handler calls the listener field directly, so setOnItemGroupListener must
            // run before a banner page can be tapped.
            banner.setOnBannerListener((data, position) -> {
                onItemGroupListener.onClick(groupPosition, position);
            });
        } else if (type == 1) {
            // Menu row: one icon and title, taken from the item at childPosition.
            ImageView imgIcon = holder.get(R.id.img_menu_icon);
            BlockItemListEntry data = getData().get(groupPosition).getBlockItemList().get(childPosition);
            GlideUtils.setImageUrl(mContext, imgIcon, data.getImgUrl());
            holder.setText(R.id.tv_title, data.getTitle());
        } else if (type == 2) {
            // Types 2 and 3 fill the same fields. They differ only in the cover view class their
            // layouts contain: rounded here, square below.
            BlockItemListEntry data = getData().get(groupPosition).getBlockItemList().get(childPosition);
            RoundAngleImageView imgView = holder.get(R.id.img_cover);
            GlideUtils.setImageUrl(mContext, imgView, data.getImgUrl());
            holder.setText(R.id.tv_title, data.getTitle());
            holder.setText(R.id.tv_desc, data.getSubTitle());
        } else if (type == 3) { //TWO_LINES
            BlockItemListEntry data = getData().get(groupPosition).getBlockItemList().get(childPosition);
            SquareImageView imgView = holder.get(R.id.img_cover);
            GlideUtils.setImageUrl(mContext, imgView, data.getImgUrl());
            holder.setText(R.id.tv_title, data.getTitle());
            holder.setText(R.id.tv_desc, data.getSubTitle());
        }
    }

    /**
     * Any type other than 0, 1 or 2 maps to TWO_LINES. onBindChildViewHolder fills only type 3, so
     * a row of any other such type keeps its layout's default content.
     */
    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        int type = getData().get(groupPosition).getType();
        if (type == 0) {
            return BANNER_TYPE;
        } else if (type == 1) {
            return MENU_TYPE;
        } else if (type == 2) {
            return A_LINE;
        } else { //TWO_LINES
            return TWO_LINES;
        }
    }

    public void setOnItemGroupListener(OnItemGroupListener onItemGroupListener) {
        this.onItemGroupListener = onItemGroupListener;
    }

    /**
     * groupPosition is the group index; for a banner group, position is the page index inside the
     * banner.
     */
    public interface OnItemGroupListener {
        void onClick(int groupPosition, int position);
    }
}
