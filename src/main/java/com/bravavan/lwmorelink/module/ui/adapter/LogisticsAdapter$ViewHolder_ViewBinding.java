/*
 * Connects the three TextViews of a LogisticsAdapter row to its ViewHolder fields and releases
 * them. ButterKnife.bind in the holder's constructor finds this class by name and runs this
 * constructor. unbind clears the fields and may run only once.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class LogisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LogisticsAdapter.ViewHolder target;

    public LogisticsAdapter$ViewHolder_ViewBinding(LogisticsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if item_logistics lacks the id or holds a
        // view of another class there.
        target.actionStatus = Utils.findRequiredViewAsType(source, R.id.actionStatus, "field 'actionStatus'", TextView.class);
        target.acceptStation = Utils.findRequiredViewAsType(source, R.id.acceptStation, "field 'acceptStation'", TextView.class);
        target.logisticsTime = Utils.findRequiredViewAsType(source, R.id.logisticsTime, "field 'logisticsTime'", TextView.class);
    }

    @Override
    public void unbind() {
        LogisticsAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionStatus = null;
        target.acceptStation = null;
        target.logisticsTime = null;
    }
}
