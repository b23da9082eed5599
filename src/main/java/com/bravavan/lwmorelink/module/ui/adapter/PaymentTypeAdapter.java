/*
 * Adapter over String items whose rows inflate item_payment_type. Binding sets nothing from the
 * item, so every row shows the layout as inflated and has no click handling.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;

public final class PaymentTypeAdapter extends AppAdapter<String> {

    public PaymentTypeAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Created once per row view by onCreateViewHolder; its constructor only inflates the layout.
     */
    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private ViewHolder() {
            super(R.layout.item_payment_type);

        }

        @Override
        public void onBindView(int position) {


        }
    }
}
