/*
 * Backs a list view with reader-customization entries, where each row shows either one cover image
 * or two images side by side, depending on whether the entry's url holds a comma. Data comes in
 * through setData, which swaps the list and asks the view to redraw. getView reuses a recycled row
 * by reading its ViewHolder from the view tag, and it binds images only when the url is non-empty.
 * Taps on either side image call the single listener set through setOnItemClickListener, which
 * receives no position.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.entry.ReaderCustomizeListEntry;

import java.util.List;

public class BooksCustomizedAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Null until setData runs; getCount treats null as an empty list.
     */
    private List<ReaderCustomizeListEntry> items;
    private BooksCustomizedAdapter.OnItemClickListener onItemClickListener;

    public BooksCustomizedAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the adapter so calls can chain. The list is stored as given, so later edits to it
     * show only after another notifyDataSetChanged.
     */
    public BooksCustomizedAdapter setData(List<ReaderCustomizeListEntry> items) {
        this.items = items;
        notifyDataSetChanged();
        return this;
    }

    public List<ReaderCustomizeListEntry> getData() {
        return this.items;
    }


    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public Object getItem(int position) {
        return position;
    }

    /**
     * The row id is the entry's own id, which requires setData to have been called with a list
     * that covers this position.
     */
    public long getItemId(int position) {
        return this.items.get(position).getId();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        BooksCustomizedAdapter.ViewHolder holder;
        // A recycled view already carries the ViewHolder stored in its tag when it was first
        // inflated, so the findViewById lookups run only once per inflated row.
        if (convertView != null) {
            holder = (BooksCustomizedAdapter.ViewHolder) convertView.getTag();
        } else {
            holder = new BooksCustomizedAdapter.ViewHolder();
            convertView = this.inflater.inflate(R.layout.item_books_customized, parent, false);
            holder.imageViewOne = convertView.findViewById(R.id.image_one);
            holder.imageViewTwo = convertView.findViewById(R.id.image_two);
            holder.imgCover = convertView.findViewById(R.id.img_cover);
            holder.ryOne = convertView.findViewById(R.id.ry_one);
            holder.ryTwo = convertView.findViewById(R.id.ry_two);
            convertView.setTag(holder);
        }

        ReaderCustomizeListEntry item = this.items.get(position);
        String url = item.getUrl();
        // An empty or null url skips all image binding, so a recycled row keeps the visibility and
        // images left by the entry it showed before.
        if (!TextUtils.isEmpty(url)) {
            // A comma-separated url fills both image slots. For "a.jpg,b.jpg", a.jpg goes to
            // imageViewOne and b.jpg to imageViewTwo; "a.jpg," leaves the second slot blank.
            // Any parts after the second are not shown.
            if (url.contains(",")) {
                holder.imgCover.setVisibility(View.GONE);
                holder.ryOne.setVisibility(View.VISIBLE);
                holder.ryTwo.setVisibility(View.VISIBLE);
                String[] split = url.split(",", -1);
                GlideUtils.setImageBooksUrls(holder.imageViewOne.getContext(), holder.imageViewOne, split[0]);
                GlideUtils.setImageBooksUrls(holder.imageViewTwo.getContext(), holder.imageViewTwo, split[1]);
            } else {
                holder.imgCover.setVisibility(View.VISIBLE);
                holder.ryOne.setVisibility(View.GONE);
                holder.ryTwo.setVisibility(View.GONE);
                holder.imgCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // For a single url, a resize query asking for width 750 is appended; for example
                // "c.jpg" becomes "c.jpg?x-oss-process=image/resize,w_750".
                GlideUtils.setImageBooksUrls(holder.imgCover.getContext(), holder.imgCover, url + "?x-oss-process=image/resize,w_750");
            }
        }
        // Listeners are set again on every bind. They are read only when an image is tapped, so
        // setOnItemClickListener must have been called by then.
        holder.imageViewOne.setOnClickListener(v -> onItemClickListener.onClick());
        holder.imageViewTwo.setOnClickListener(v -> onItemClickListener.onClick());
        return convertView;
    }

    static class ViewHolder {
        ImageView imageViewOne, imageViewTwo;
        ImageView imgCover;
        RelativeLayout ryOne, ryTwo;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
