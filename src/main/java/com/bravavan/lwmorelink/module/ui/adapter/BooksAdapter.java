/*
 * Supplies an AdapterView with one image row per PictureListItemEntry, loaded through GlideUtils.
 * setData keeps the passed list itself and redraws. getView reuses recycled rows through a holder
 * stored in the view's tag and wires two callbacks: one for image taps and one fired when an entry
 * has no image URL. The empty-URL callback is read during getView and the tap callback at tap
 * time, so both must be set before rows appear or are tapped.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.common.widget.AutoScaleWidthImageView;
import com.bravavan.lwmorelink.module.entry.PictureListItemEntry;

import java.util.List;

public class BooksAdapter extends BaseAdapter {

    private List<PictureListItemEntry> items;
    private LayoutInflater inflater;

    public BooksAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public BooksAdapter setData(List<PictureListItemEntry> data) {
        items = data;
        notifyDataSetChanged();
        return this;
    }

    public List<PictureListItemEntry> getData() {
        return items;
    }

    @Override
    public int getCount() {
        // A null list, before setData or after setData(null), counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the position itself, boxed, not the entry; the entry is reached through
        // getData().
        return position;
    }

    @Override
    public long getItemId(int position) {

        // Uses the entry's own id, so ids follow entries rather than positions.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View view;
        // The holder is stored as the view's tag, so a recycled convertView skips inflating and
        // findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_books, parent, false);

            holder.imageView = view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        GlideUtils.setImageBooksUrl(holder.imageView.getContext(), holder.imageView,items.get(position).getImgUrl());
        holder.imageView.setOnClickListener(v -> onItemClickListener.onClick());
        // Fires on each getView for such an entry, so a row that is redrawn several times calls
        // onPlay several times.
        if(TextUtils.isEmpty(items.get(position).getImgUrl())){
            onPlayConfirmListener.onPlay();

        }
        return view;
    }

    static class ViewHolder {
        AutoScaleWidthImageView imageView;
    }

    public  interface OnItemClickListener{
        void onClick();
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnPlayConfirmListener {
        void onPlay();
    }
    private OnPlayConfirmListener onPlayConfirmListener;

    public BooksAdapter setOnPlayConfirmListener(OnPlayConfirmListener onPlayConfirmListener) {
        this.onPlayConfirmListener = onPlayConfirmListener;
        return this;
    }
}
