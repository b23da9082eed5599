/*
 * Lists LogisticsItemEntry tracking steps, one row each with a status name, a station text and a
 * time. Each holder inflates item_logistics and binds its three TextViews through ButterKnife.
 * onBindView then fills them from the entry at the row's position.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.base.BaseAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.module.entry.LogisticsItemEntry;

public final class LogisticsAdapter extends AppAdapter<LogisticsItemEntry> {
    public LogisticsAdapter(Context context) {
        super(context);
    }

    @Override
    public LogisticsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogisticsAdapter.ViewHolder();
    }

    public final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        @BindView(R.id.actionStatus)
        TextView actionStatus;
        @BindView(R.id.acceptStation)
        TextView acceptStation;
        @BindView(R.id.logisticsTime)
        TextView logisticsTime;

        /**
         * super inflates the row first, so getItemView already has the views that ButterKnife.bind
         * looks up.
         */
        private ViewHolder() {
            super(R.layout.item_logistics);
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBindView(int position) {
            LogisticsItemEntry data = getItem(position);
            // A null entry skips all three setText calls, so a reused holder keeps the text of the
            // row it showed before.
            if (data != null) {
                // The raw action value becomes a display name through LogisticsItemEntry's static
                // mapping.
                actionStatus.setText(LogisticsItemEntry.getLogisticsStatusName(data.getAction()));
                // Both texts go through CommonUtil.toString before being shown.
                acceptStation.setText(CommonUtil.toString(data.getAcceptStation()));
                logisticsTime.setText(CommonUtil.toString(data.getAcceptTime()));
            }
        }
    }
}
