/*
 * Binds the tv_age TextView of an item_book_tips row into BookTipsAdapter.ViewHolder.tvAge when
 * ButterKnife.bind runs, and clears it on unbind.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class BookTipsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookTipsAdapter.ViewHolder target;

  public BookTipsAdapter$ViewHolder_ViewBinding(BookTipsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
  }

  @Override
  public void unbind() {
    BookTipsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into the exception above rather than a silent
    // repeat.
    this.target = null;

    target.tvAge = null;
  }
}
