/*
 * Shows a list of AgeEntry values as text chips whose look depends on each entry's selected flag.
 * The adapter creates one ViewHolder per row from item_age. ButterKnife fills tvAge in the
 * holder's constructor. onBindView then restyles and relabels the chip for the entry at the given
 * position.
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
import com.bravavan.lwmorelink.module.entry.AgeEntry;

public class AgeAdapter extends AppAdapter<AgeEntry> {

    public AgeAdapter(Context context) {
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
            super(R.layout.item_age);
            ButterKnife.bind(this, getItemView());

        }

        @Override
        public void onBindView(int position) {
            AgeEntry item = getItem(position);
            // Both branches set the background and the text colour, because a recycled row may
            // still carry the other state.
            if(item.isSelect()){
                tvAge.setBackground(getContext().getDrawable(R.drawable.shape_age_select));
                tvAge.setTextColor(getResources().getColor(R.color.white));
            }else {
                tvAge.setBackground(getContext().getDrawable(R.drawable.shape_age_unselect));
                tvAge.setTextColor(Color.parseColor("#999999"));
            }
            // Line breaks are removed, e.g. "0-3\nyears" becomes "0-3years".
            tvAge.setText(item.getName().replace("\n",""));
        }
    }

}
