/*
 * Holds one banner page view and caches its R.id.image view, looked up once here so
 * BannerImageAdapter.onBindView can load images into it directly.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.widget.AutoScaleWidthImageView;

public class BannerImageViewHolder extends RecyclerView.ViewHolder {

    AutoScaleWidthImageView imageView;
    public BannerImageViewHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
    }
}
