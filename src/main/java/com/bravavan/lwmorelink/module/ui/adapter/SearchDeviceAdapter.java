/*
 * Lists LelinkServiceInfo devices found during a search, one row per device showing its name, and
 * reports taps by position. Each holder uses the item_search_device layout and binds its title
 * view in its constructor. onBindView writes the device name and sets a click handler that calls
 * the listener stored by setOnItemListener. Unlike the other adapters here the listener field is
 * private, so setOnItemListener is the only way to supply it, and it must be called before any row
 * is tapped.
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
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class SearchDeviceAdapter extends AppAdapter<LelinkServiceInfo> {

    private OnItemListener onItemListener;


    public SearchDeviceAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public final class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        private ViewHolder() {
            super(R.layout.item_search_device);
            // Without this call tvTitle stays null and the first onBindView throws.
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBindView(int position) {
            LelinkServiceInfo entry = getItem(position);

            // Shows getName of the device at this position, as the adapter data holds it.
            tvTitle.setText(entry.getName());

            // Re-registered on every bind so a reused row reports the index of the device it now
            // shows.
            itemView.setOnClickListener(v -> {
                onItemListener.onClick(position);
            });
        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
