/*
 * Shows a list of strings as small tags whose size depends on the adapter-wide type and whose
 * colours alternate by position.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;

public final class BookTipsAdapter extends AppAdapter<String> {
    /**
     * Read at bind time, so rows already shown keep their old size until they are bound again.
     */
    public int type;

    public BookTipsAdapter setType(int type) {
        this.type = type;
        return this;
    }


    public BookTipsAdapter(Context context) {
        super(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public final class ViewHolder extends AppAdapter<?>.ViewHolder {

        @BindView(R.id.tv_age)
        TextView tvAge;


        private ViewHolder() {
            super(R.layout.item_book_tips);
            ButterKnife.bind(this, getItemView());

        }

        @Override
        public void onBindView(int position) {
            // Sizes are in sp, the TextView default unit: 8 when type is 1, and 11 for any other
            // value.
            if(type==1){
                tvAge.setTextSize(8);
            }else {
                tvAge.setTextSize(11);
            }
            tvAge.setText(getItem(position));
            // Even positions get the accent colour and shape_small_bg, while odd ones get a fixed
            // hex colour and shape_small_ks_bg. For example, positions 0 and 2 share one style and
            // position 1 has the other.
            if(position%2==0){
                tvAge.setTextColor(getResources().getColor(R.color.common_accent_color));
                tvAge.setBackgroundResource(R.drawable.shape_small_bg);
            }else {
                tvAge.setTextColor(Color.parseColor("#FF9D00"));
                tvAge.setBackgroundResource(R.drawable.shape_small_ks_bg);
            }
        }
    }
}
