/*
 * Connects a MyCommissionAdapter row holder to its four text views by id and clears them on
 * unbind. ButterKnife finds it by the holder's binary name with "_ViewBinding" appended.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class MyCommissionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyCommissionAdapter.ViewHolder target;

    @UiThread
    public MyCommissionAdapter$ViewHolder_ViewBinding(MyCommissionAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row lacks this id or the view is not a TextView; the quoted text names the
        // field in that message.
        target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.commisionAmount = Utils.findRequiredViewAsType(source, R.id.commisionAmount, "field 'commisionAmount'", TextView.class);
        target.productTitle = Utils.findRequiredViewAsType(source, R.id.productTitle, "field 'productTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyCommissionAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of touching the holder again.
        this.target = null;

        target.payTime = null;
        target.status = null;
        target.commisionAmount = null;
        target.productTitle = null;
    }
}
