/*
 * Connects an OpenMemberAdapter row holder to its title, price, time and icon views, and to the
 * item container whose background marks selection. It clears them all on unbind. ButterKnife finds
 * it by the holder's binary name with "_ViewBinding" appended.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class OpenMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OpenMemberAdapter.ViewHolder target;

    @UiThread
    public OpenMemberAdapter$ViewHolder_ViewBinding(OpenMemberAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws when the row has no view with this id or the view is of another type; the quoted
        // text names the field in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ryItem = Utils.findRequiredViewAsType(source, R.id.ry_item, "field 'ryItem'", RelativeLayout.class);
        target.imgHyIcon = Utils.findRequiredViewAsType(source, R.id.img_hy_icon, "field 'imgHyIcon'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OpenMemberAdapter.ViewHolder target = this.target;
        // A repeat unbind stops here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMoney = null;
        target.tvTime = null;
        target.ryItem = null;
        target.imgHyIcon = null;
    }
}
