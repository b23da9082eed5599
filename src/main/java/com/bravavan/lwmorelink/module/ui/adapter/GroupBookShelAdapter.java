/*
 * Drives a grouped RecyclerView of bookshelf groups, each with a header, no footer, and one child
 * per entry in the group's sub-list. Group and child counts come from the list given to the
 * constructor: a null list gives no groups, and a null sub-list gives an empty group. Headers bind
 * only a click on tv_more, which reports the group's position to the OnItemHeadListener. Children
 * keep the item_book_self_child layout with nothing bound.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.listener.OnItemHeadListener;
import com.bravavan.lwmorelink.module.entry.BookShelfChildEntry;
import com.bravavan.lwmorelink.module.entry.GroupBookShelfEntry;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;

public class GroupBookShelAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Stored as passed in, so the counts follow any later changes made to this same list.
     */
    private ArrayList<GroupBookShelfEntry> arrayList;
    //点击对应的Item监听
    private OnItemHeadListener onItemHeadListener;

    public GroupBookShelAdapter(Context context, ArrayList<GroupBookShelfEntry> arrayList) {
        super(context);
        this.arrayList = arrayList;
    }

    @Override
    public int getGroupCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<BookShelfChildEntry> subConfluenceTypeFrontVoList = arrayList.get(groupPosition).getSubConfluenceTypeFrontVoList();
        return subConfluenceTypeFrontVoList == null ? 0 : subConfluenceTypeFrontVoList.size();
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_book_self_head;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_book_self_child;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Returns 0 because hasFooter is false for every group, so no footer layout is needed.
        return 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // The listener is read only when tv_more is tapped, so setOnItemHeadListener must run
        // before the user taps a header.
        holder.get(R.id.tv_more).setOnClickListener(v -> {
            onItemHeadListener.onHeadClick(groupPosition);
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
    }

    public void setOnItemHeadListener(OnItemHeadListener onItemHeadListener) {
        this.onItemHeadListener = onItemHeadListener;
    }
}
