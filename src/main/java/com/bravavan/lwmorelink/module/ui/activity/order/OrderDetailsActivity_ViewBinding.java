/*
 * Connects OrderDetailsActivity's @BindView fields to its views and routes clicks on img_wl to
 * onViewClicked. The constructors look up each id in the source view, cast it to the field's type,
 * and assign it on the activity. Only img_wl gets a listener, and that view is kept in imgWlView.
 * unbind nulls every field, then detaches that listener, so the click handler cannot reach the
 * activity once the binding is cleared. The binding can be unbound only once.
 */
package com.bravavan.lwmorelink.module.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.WrapRecyclerView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means this binding is already
     * unbound.
     */
    private OrderDetailsActivity target;

    /**
     * Kept only so that unbind can remove the click listener; the listener captures target and
     * would otherwise keep the activity reachable.
     */
    private View imgWlView;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Without an explicit source view, lookups start from the window's decor view, so every id
        // in the activity layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        View view;
        // This view serves both as a field and as a click target, so it is found and cast in two
        // steps, and the message names both uses for the error that is thrown if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.img_wl, "field 'imgWl' and method 'onViewClicked'");
        // castView fails with the quoted field name if the view is not an ImageView.
        target.imgWl = Utils.castView(view, R.id.img_wl, "field 'imgWl'", ImageView.class);
        imgWlView = view;
        // DebouncingOnClickListener forwards to doClick and drops rapid repeat clicks. A quick
        // double tap therefore starts LogisticsActivity once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Each remaining lookup is required. A missing id or a mismatched type throws during
        // construction, before any field after it is assigned.
        target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
        target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
        target.receiveName = Utils.findRequiredViewAsType(source, R.id.receiveName, "field 'receiveName'", TextView.class);
        target.receivePhone = Utils.findRequiredViewAsType(source, R.id.receivePhone, "field 'receivePhone'", TextView.class);
        target.receiveAddress = Utils.findRequiredViewAsType(source, R.id.receiveAddress, "field 'receiveAddress'", TextView.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
        target.transitionFee = Utils.findRequiredViewAsType(source, R.id.transitionFee, "field 'transitionFee'", TextView.class);
        target.payPrice = Utils.findRequiredViewAsType(source, R.id.payPrice, "field 'payPrice'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
        target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.tvEscOrder = Utils.findRequiredViewAsType(source, R.id.tv_esc_order, "field 'tvEscOrder'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
        target.orderLeafTime = Utils.findRequiredViewAsType(source, R.id.orderLeafTime, "field 'orderLeafTime'", TextView.class);
        target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
        target.lyControl = Utils.findRequiredViewAsType(source, R.id.ly_control, "field 'lyControl'", RelativeLayout.class);
        target.payTypeRv = Utils.findRequiredViewAsType(source, R.id.payTypeRv, "field 'payTypeRv'", RelativeLayout.class);
        target.phoneKf = Utils.findRequiredViewAsType(source, R.id.phoneKf, "field 'phoneKf'", RelativeLayout.class);
        target.orderListRv = Utils.findRequiredViewAsType(source, R.id.orderListRv, "field 'orderListRv'", WrapRecyclerView.class);
        target.couponPrice = Utils.findRequiredViewAsType(source, R.id.couponPrice, "field 'couponPrice'", TextView.class);
        target.ryYhq = Utils.findRequiredViewAsType(source, R.id.ry_yhq, "field 'ryYhq'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // Unbinding twice fails here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is read into a local and cleared before the fields are nulled, so the
        // binding's hold on the activity is dropped first.
        this.target = null;

        target.title = null;
        target.imgWl = null;
        target.imgLocation = null;
        target.imgMore = null;
        target.imgLine = null;
        target.tvOrderTitle = null;
        target.receiveName = null;
        target.receivePhone = null;
        target.receiveAddress = null;
        target.orderPrice = null;
        target.transitionFee = null;
        target.payPrice = null;
        target.tvOrderNo = null;
        target.tvCopy = null;
        target.createTime = null;
        target.payTime = null;
        target.scrollView = null;
        target.tvEscOrder = null;
        target.tvPay = null;
        target.orderStatusTv = null;
        target.orderLeafTime = null;
        target.payType = null;
        target.lyControl = null;
        target.payTypeRv = null;
        target.phoneKf = null;
        target.orderListRv = null;
        target.couponPrice = null;
        target.ryYhq = null;

        // Runs after the fields are cleared. A click on img_wl after unbind reaches no handler,
        // instead of calling onViewClicked on an activity whose fields are null.
        imgWlView.setOnClickListener(null);
        imgWlView = null;
    }
}
