/*
 * Adapter over String items that inflates item_fragment_picture_books_child for each row. It only
 * wires a click that passes the row's position to the OnItemListener set through
 * setOnItemListener, and no string is written into the row.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.listener.OnItemListener;

public final class PictureBooksDetailsChildAdapter extends AppAdapter<String> {
    public OnItemListener onItemListener;


    public PictureBooksDetailsChildAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {
        private ViewHolder() {
            // No ButterKnife.bind runs here, so no view fields are filled and the row keeps the
            // layout's inflated content.
            super(R.layout.item_fragment_picture_books_child);
        }

        @Override
        public void onBindView(int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position from the onBindView call that installed this handler;
                    // each bind replaces it. The listener must be set before the first tap.
                    onItemListener.onClick(position);
                }
            });
        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
