/*
 * Connects LogisticsActivity's @BindView fields to its views and disconnects them again. The
 * constructors look up each view id in the source view, cast it, and assign it to the matching
 * field on the activity. unbind clears the stored target and then nulls every field, so only one
 * unbind per binding is allowed.
 */
package com.bravavan.lwmorelink.module.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LogisticsActivity_ViewBinding implements Unbinder {
    private LogisticsActivity target;

    @UiThread
    public LogisticsActivity_ViewBinding(LogisticsActivity target) {
        // Without an explicit source view, lookups start from the activity's window decor view,
        // which covers the whole inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the source view or is not the
        // requested type; the quoted field name appears in that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", WrapRecyclerView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.orderSn = Utils.findRequiredViewAsType(source, R.id.orderSn, "field 'orderSn'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    }

    @Override
    public void unbind() {
        LogisticsActivity target = this.target;
        // A second unbind on the same binding fails here, because the first one set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
        target.statusLayout = null;
        target.refresh = null;
        target.orderSn = null;
        target.tvCopy = null;
    }
}
