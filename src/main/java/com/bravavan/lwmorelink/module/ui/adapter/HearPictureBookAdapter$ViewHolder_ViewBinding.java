/*
 * Connects the four views of one HearPictureBookAdapter row to its ViewHolder fields and later
 * releases them. ButterKnife.bind in the holder's constructor finds this class by its name and
 * runs this constructor, which looks up each id in the row view. unbind nulls the same fields and
 * works only once.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.widget.view.RoundAngleImageView;

public final class HearPictureBookAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HearPictureBookAdapter.ViewHolder target;

    public HearPictureBookAdapter$ViewHolder_ViewBinding(HearPictureBookAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another class, and
        // the quoted text names the field in that error.
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundAngleImageView.class);
        target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        HearPictureBookAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCover = null;
        target.imgPlay = null;
        target.tvTitle = null;
        target.tvTime = null;
    }
}
