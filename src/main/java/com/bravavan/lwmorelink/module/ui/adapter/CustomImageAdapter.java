/*
 * Base for banner adapters whose pages are bare ImageViews. Subclasses supply how data of type T
 * is bound, while onCreateHolder builds a full-size ImageView and wraps it in
 * CustomerBannerImageHolder.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class CustomImageAdapter<T> extends BannerAdapter<T, CustomerBannerImageHolder> {

    public CustomImageAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public CustomerBannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Lets the view's bounds follow the aspect ratio of its drawable.
        imageView.setAdjustViewBounds(true);
        return new CustomerBannerImageHolder(imageView);
    }
}
