/*
 * Fills the five row views of BookOrderItemAdapter.ViewHolder from a bound item_book_order_item
 * layout when ButterKnife.bind runs. It clears them on unbind, which may happen once per binding.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.widget.view.RoundAngleImageView;

public final class BookOrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookOrderItemAdapter.ViewHolder target;

  public BookOrderItemAdapter$ViewHolder_ViewBinding(BookOrderItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // imgCover must be a RoundAngleImageView in the layout. A missing id or another view type
    // makes this lookup throw and leaves the later fields unset.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundAngleImageView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.orderTitle, "field 'orderTitle'", TextView.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.orderCount, "field 'orderCount'", TextView.class);
    target.orderTitle2 = Utils.findRequiredViewAsType(source, R.id.orderTitle2, "field 'orderTitle2'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    BookOrderItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw at the check above.
    this.target = null;

    target.imgCover = null;
    target.orderTitle = null;
    target.orderCount = null;
    target.orderTitle2 = null;
    target.orderPrice = null;
  }
}
