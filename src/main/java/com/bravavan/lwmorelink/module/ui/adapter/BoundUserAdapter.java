/*
 * Lists bound users, one row per BoundUserEntry, showing the user's nickname and creation time.
 * Each holder is built on item_round_user and binds its two TextViews once, in its constructor,
 * through ButterKnife. onBindView then fills them for the given position.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.base.BaseAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.module.entry.BoundUserEntry;

public final class BoundUserAdapter extends AppAdapter<BoundUserEntry> {

    public BoundUserAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        @BindView(R.id.boundName)
        TextView boundName;

        @BindView(R.id.boundTime)
        TextView boundTime;

        private ViewHolder() {
            super(R.layout.item_round_user);
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBindView(int position) {
            BoundUserEntry item = getItem(position);
            // A null entry is skipped, leaving a recycled row with the text of the entry it showed
            // before.
            if (item != null) {
                boundName.setText(item.getUserNick());
                boundTime.setText(item.getCreateTime());
            }
        }
    }
}
