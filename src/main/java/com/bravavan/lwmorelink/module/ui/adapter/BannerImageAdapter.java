/*
 * Feeds a list of BlockItemListEntry into a youth banner, one page per entry, showing only the
 * entry's image. The banner asks onCreateHolder for page views and then calls onBindView with each
 * page's data.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.entry.BlockItemListEntry;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BlockItemListEntry, BannerImageViewHolder> {

    public  BannerImageAdapter(List<BlockItemListEntry> datas) {
        super(datas);
    }

    @Override
    public BannerImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches holder views itself.
        return new BannerImageViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title,parent, false)
        );
    }

    @Override
    public void onBindView(BannerImageViewHolder holder, BlockItemListEntry data, int position, int size) {
        GlideUtils.setImageUrl(holder.imageView.getContext(), holder.imageView, data.getImgUrl());
    }
}
