/*
 * Drives a grouped RecyclerView of picture-book groups. Each group has a header showing its name
 * and one child per entry in its sub-list, drawn as a cover image, with no footers. Counts come
 * from the list passed to the constructor, and null lists count as empty. Header and child binding
 * read that same list by group and child position.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.entry.BookShelfChildEntry;
import com.bravavan.lwmorelink.module.entry.GroupBookShelfEntry;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.hjq.widget.view.RoundAngleImageView;

import java.util.ArrayList;

public class GroupChinesePictureBooksAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Stored as passed in; both binders and both count methods index into it directly.
     */
    private ArrayList<GroupBookShelfEntry> arrayList;

    public GroupChinesePictureBooksAdapter(Context context, ArrayList<GroupBookShelfEntry> arrayList) {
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
        return R.layout.item_books_head;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_books_child;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Returns 0 because hasFooter is false for every group, so no footer layout is needed.
        return 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        //哪组有headView
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        //哪组有footerView
        return false;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_title, arrayList.get(groupPosition).getName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // This binder does not check the sub-list for null, unlike getChildrenCount. A null
        // sub-list gives the group a child count of 0, so there is no child position to bind in
        // that case.
        BookShelfChildEntry bookShelfChildEntry = arrayList.get(groupPosition).getSubConfluenceTypeFrontVoList().get(childPosition);
        RoundAngleImageView imageView = holder.get(R.id.img_bg);
        // The cover url from getCoveerImg is loaded into the rounded image view with the adapter's
        // mContext.
        GlideUtils.setImageUrl(mContext, imageView, bookShelfChildEntry.getCoveerImg());
    }

}
