// Stands in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter), which no registry serves: flattens groups (header, children, footer) into list rows.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = -1001;
    public static final int TYPE_FOOTER = -1002;
    public static final int TYPE_CHILD = -1003;

    protected Context mContext;
    /** View type to row kind (TYPE_HEADER/FOOTER/CHILD), filled in by getItemViewType. */
    private final SparseIntArray mKinds = new SparseIntArray();
    private OnChildClickListener mOnChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += (hasHeader(i) ? 1 : 0) + getChildrenCount(i) + (hasFooter(i) ? 1 : 0);
        }
        return count;
    }

    /** {kind, group, child} of the row at this list position; child is -1 for a header or footer. */
    private int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            if (hasHeader(group) && position-- == 0) {
                return new int[]{TYPE_HEADER, group, -1};
            }
            int children = getChildrenCount(group);
            if (position < children) {
                return new int[]{TYPE_CHILD, group, position};
            }
            position -= children;
            if (hasFooter(group) && position-- == 0) {
                return new int[]{TYPE_FOOTER, group, -1};
            }
        }
        return new int[]{TYPE_CHILD, -1, -1};
    }

    /** TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD for the row at this list position. */
    public int judgeType(int position) {
        return locate(position)[0];
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        // Only child rows can take their own view type here, through getChildViewType. The library
        // also lets headers and footers choose theirs with getHeaderViewType and
        // getFooterViewType, which this stub lacks.
        int type = at[0] == TYPE_CHILD ? getChildViewType(at[1], at[2]) : at[0];
        mKinds.put(type, at[0]);
        return type;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int kind = mKinds.get(viewType, TYPE_CHILD);
        int layout = kind == TYPE_HEADER ? getHeaderLayout(viewType) : kind == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[0] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, at[1]);
        } else if (at[0] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, at[1]);
        } else {
            // Only child rows get a click listener here. The library also offers header and footer
            // click listeners, which this stub lacks.
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && mOnChildClickListener != null) {
                    int[] now = locate(pos);
                    mOnChildClickListener.onChildClick(this, holder, now[1], now[2]);
                }
            });
            onBindChildViewHolder(holder, at[1], at[2]);
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
