/*
 * Provides a RecyclerView adapter whose holders do their own work. Each inner ViewHolder inflates
 * its layout with the adapter's context, using the attached RecyclerView as parent, and
 * onBindViewHolder hands binding to the holder's onBindView. The adapter keeps the RecyclerView it
 * is attached to; that view is both the inflation parent and the first argument of item clicks.
 * Setting an item listener rebinds every row so the click handler reaches each item view.
 */
package com.bravavan.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter base: each holder inflates its own layout and binds itself by position.
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView; null while the
     * adapter is not attached.
     */
    private RecyclerView mRecyclerView;
    private OnItemClickListener mItemClickListener;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (mItemClickListener != null) {
            // A new click handler is set on every bind and replaces the one the recycled view had
            // before.
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the click happens, not taken from bind time, because
                // items may have moved since. NO_POSITION is ignored.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(mRecyclerView, v, index);
                }
            });
        }
        holder.onBindView(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(mContext, id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
        // Rebinding all rows is what attaches the new listener to item views already on screen.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    /** Plain holder; its members keep their types when the adapter is used raw. */
    public abstract static class SimpleHolder extends RecyclerView.ViewHolder {

        public SimpleHolder(View itemView) {
            super(itemView);
        }

        public View getItemView() {
            return itemView;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }
    }

    /**
     * Non-static inner class: each holder needs the adapter instance for mContext and
     * mRecyclerView.
     */
    public abstract class ViewHolder extends SimpleHolder {

        public ViewHolder(@LayoutRes int id) {
            // With attachToRoot false the parent only supplies layout params, and RecyclerView
            // adds the view itself.
            super(LayoutInflater.from(mContext).inflate(id, mRecyclerView, false));
        }

        public abstract void onBindView(int position);
    }
}
