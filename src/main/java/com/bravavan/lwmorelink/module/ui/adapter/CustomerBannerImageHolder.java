/*
 * Holds a banner page whose root view is itself the ImageView; the constructor casts it, so the
 * view passed in must be an ImageView.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class CustomerBannerImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public CustomerBannerImageHolder(View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
