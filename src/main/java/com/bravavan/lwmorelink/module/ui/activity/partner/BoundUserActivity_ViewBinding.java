/*
 * Looks up BoundUserActivity's title bar, status layout, list container, recycler view and refresh
 * layout under a root view. unbind nulls those fields so the activity no longer holds the views.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BoundUserActivity_ViewBinding implements Unbinder
{
    private BoundUserActivity target;

    public BoundUserActivity_ViewBinding(BoundUserActivity target)
    {
        // Without a root view, the activity's decor view is searched, so its content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public BoundUserActivity_ViewBinding(BoundUserActivity target, View source)
    {
        this.target = target;
        // Each lookup throws if its id is absent or the view has a different type, so the layout
        // must contain all five views.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", WrapRecyclerView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.boundListLy = Utils.findRequiredViewAsType(source, R.id.boundListLy, "field 'boundListLy'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        BoundUserActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
        target.recyclerView = null;
        target.statusLayout = null;
        target.refresh = null;
        target.boundListLy = null;
    }
}
