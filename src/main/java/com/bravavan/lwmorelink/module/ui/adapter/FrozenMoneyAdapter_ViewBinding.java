/*
 * Binds and clears the four TextViews that FrozenMoneyAdapter keeps as its own fields. The
 * constructor looks up payTime, status, commisionAmount and productTitle by id in the source view,
 * and findRequiredViewAsType throws when a view is missing. unbind nulls the fields and the
 * target, and it throws IllegalStateException on a second call. Because the adapter binds on each
 * onBindView, each new binding overwrites the fields the previous one set.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class FrozenMoneyAdapter_ViewBinding implements Unbinder {
    private FrozenMoneyAdapter target;

    public FrozenMoneyAdapter_ViewBinding(FrozenMoneyAdapter target, View source) {
        this.target = target;
        target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.commisionAmount = Utils.findRequiredViewAsType(source, R.id.commisionAmount, "field 'commisionAmount'", TextView.class);
        target.productTitle = Utils.findRequiredViewAsType(source, R.id.productTitle, "field 'productTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        FrozenMoneyAdapter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.payTime = null;
            target.status = null;
            target.commisionAmount = null;
            target.productTitle = null;
        }
    }
}
