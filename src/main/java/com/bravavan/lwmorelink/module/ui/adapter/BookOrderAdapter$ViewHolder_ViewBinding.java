/*
 * Wires the eleven views of an item_book_order row into the matching BookOrderAdapter.ViewHolder
 * fields when ButterKnife.bind runs on that holder, and releases them on unbind. The constructor
 * runs the lookups in field order and stops at the first id that is missing or has the wrong type.
 * unbind clears every field and may be called only once.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.widget.layout.WrapRecyclerView;

public final class BookOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookOrderAdapter.ViewHolder target;

  public BookOrderAdapter$ViewHolder_ViewBinding(BookOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'orderType'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.orderCreateTime, "field 'orderCreateTime'", TextView.class);
    target.orderPayType = Utils.findRequiredViewAsType(source, R.id.orderPayType, "field 'orderPayType'", TextView.class);
    target.tvEscOrder = Utils.findRequiredViewAsType(source, R.id.tv_esc_order, "field 'tvEscOrder'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvSendStatus = Utils.findRequiredViewAsType(source, R.id.tv_send_status, "field 'tvSendStatus'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.orderPriceTotal = Utils.findRequiredViewAsType(source, R.id.orderPriceTotal, "field 'orderPriceTotal'", TextView.class);
    // orderOperate is looked up as a LinearLayout and orderListRv as a WrapRecyclerView, so the
    // row layout must declare compatible types or binding throws.
    target.orderOperate = Utils.findRequiredViewAsType(source, R.id.orderOperate, "field 'orderOperate'", LinearLayout.class);
    target.orderListRv = Utils.findRequiredViewAsType(source, R.id.orderListRv, "field 'orderListRv'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    BookOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the check above and throw instead of
    // clearing twice.
    this.target = null;

    // Every view reference is dropped, so the holder no longer keeps the row's views alive.
    target.orderStatus = null;
    target.orderType = null;
    target.orderCreateTime = null;
    target.orderPayType = null;
    target.tvEscOrder = null;
    target.tvPay = null;
    target.tvSendStatus = null;
    target.orderNumber = null;
    target.orderPriceTotal = null;
    target.orderOperate = null;
    target.orderListRv = null;
  }
}
