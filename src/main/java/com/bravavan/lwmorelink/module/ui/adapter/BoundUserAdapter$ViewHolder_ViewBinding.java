/*
 * Wires and clears the two TextView fields of BoundUserAdapter.ViewHolder for ButterKnife. The
 * constructor looks each view up by id in the source view and assigns it to the holder. unbind
 * nulls both fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class BoundUserAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BoundUserAdapter.ViewHolder target;

    public BoundUserAdapter$ViewHolder_ViewBinding(BoundUserAdapter.ViewHolder target, View source) {
        this.target = target;
        target.boundName = Utils.findRequiredViewAsType(source, R.id.boundName, "field 'boundName'", TextView.class);
        target.boundTime = Utils.findRequiredViewAsType(source, R.id.boundTime, "field 'boundTime'", TextView.class);
    }

    @Override
    public void unbind() {
        BoundUserAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.boundName = null;
            target.boundTime = null;
        }
    }
}
