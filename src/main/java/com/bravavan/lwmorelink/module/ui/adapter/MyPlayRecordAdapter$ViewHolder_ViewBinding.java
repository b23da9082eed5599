/*
 * Connects a MyPlayRecordAdapter row holder to its cover, title, subtitle and audio-marker views,
 * and clears them on unbind. ButterKnife loads it by the holder's binary name with "_ViewBinding"
 * added, hence the "$".
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.widget.view.SquareImageView;

public final class MyPlayRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyPlayRecordAdapter.ViewHolder target;

    @UiThread
    public MyPlayRecordAdapter$ViewHolder_ViewBinding(MyPlayRecordAdapter.ViewHolder target,
                                                      View source) {
        this.target = target;

        // Throws if the row has no view with this id or the view has a different type; the quoted
        // text names the field in the message.
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SquareImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.imgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'imgAudio'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyPlayRecordAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here makes a second unbind fail at the check above.
        this.target = null;

        target.imgCover = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.imgAudio = null;
    }

}
