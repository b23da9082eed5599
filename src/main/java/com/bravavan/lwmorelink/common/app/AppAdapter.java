/*
 * Keeps the item list behind the adapter. The item count follows the list, setData swaps the list
 * and rebinds all rows, and addData appends and reports only the inserted range. A null list reads
 * as empty.
 */
package com.bravavan.lwmorelink.common.app;

import android.content.Context;

import com.bravavan.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items; setData keeps the given list, addData appends to it.
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    private List<T> mData;

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<T> data) {
        // The caller's list itself is kept, so later changes made through that reference show at
        // the next notify.
        mData = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        return mData;
    }

    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // getData() creates the list if it is null. start is the old size, so 10 items plus 5 new
        // ones report positions 10 to 14.
        int start = getData().size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public T getItem(int position) {
        // A null list or an out-of-range position gives null instead of throwing.
        return mData == null || position < 0 || position >= mData.size() ? null : mData.get(position);
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }
}
