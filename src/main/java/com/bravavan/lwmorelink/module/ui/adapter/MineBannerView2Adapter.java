/*
 * Supplies banner pages for lists of BannerEntry. It inflates one image page per slot and wraps it
 * in a holder. The class is abstract, so subclasses bind each entry's data onto that holder's
 * image.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.module.entry.BannerEntry;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class MineBannerView2Adapter extends BannerAdapter<BannerEntry, MineBannerView2Adapter.MineBannerViewHolder> {

    public MineBannerView2Adapter(List<BannerEntry> entryList) {
        super(entryList);
    }

    @NonNull
    @Override
    public MineBannerView2Adapter.MineBannerViewHolder onCreateHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because the banner attaches the page itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mine_banner, viewGroup, false);
        // Replaces whatever parameters the layout produced, so every page fills the banner's full
        // width and height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new MineBannerViewHolder(view);
    }

    public class MineBannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-visible, so a subclass's binding code in this package can load pictures into it.
         */
        AppCompatImageView image;

        private MineBannerViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }
}
