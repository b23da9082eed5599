/*
 * Connects the eleven views of a MemberOrderAdapter row, nine TextViews plus an image and a
 * layout, to its ViewHolder fields. ButterKnife.bind in the holder's constructor finds this class
 * by name and runs this constructor. unbind clears the same fields and may run only once.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.widget.view.RoundAngleImageView;

public final class MemberOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MemberOrderAdapter.ViewHolder target;

    public MemberOrderAdapter$ViewHolder_ViewBinding(MemberOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup casts the found view to the given class. It throws, naming the quoted field,
        // when the id is missing or the class does not match, so item_member_order must contain
        // all eleven ids.
        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
        target.orderType = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'orderType'", TextView.class);
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundAngleImageView.class);
        target.orderTitle = Utils.findRequiredViewAsType(source, R.id.orderTitle, "field 'orderTitle'", TextView.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
        target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.orderCreateTime, "field 'orderCreateTime'", TextView.class);
        target.orderPayType = Utils.findRequiredViewAsType(source, R.id.orderPayType, "field 'orderPayType'", TextView.class);
        target.tvEscOrder = Utils.findRequiredViewAsType(source, R.id.tv_esc_order, "field 'tvEscOrder'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
        // orderOperate is bound as a LinearLayout, so the layout must declare it as one or as a
        // subclass.
        target.orderOperate = Utils.findRequiredViewAsType(source, R.id.orderOperate, "field 'orderOperate'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MemberOrderAdapter.ViewHolder target = this.target;
        // unbind works only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row views.
        target.orderStatus = null;
        target.orderType = null;
        target.imgCover = null;
        target.orderTitle = null;
        target.orderPrice = null;
        target.orderCreateTime = null;
        target.orderPayType = null;
        target.tvEscOrder = null;
        target.tvPay = null;
        target.orderNumber = null;
        target.orderOperate = null;
    }
}
