/*
 * Connects a SearchDeviceAdapter.ViewHolder to its single title view and releases it. The
 * constructor finds the view under source, and unbind nulls it once, throwing on any later call.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class SearchDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchDeviceAdapter.ViewHolder target;

  public SearchDeviceAdapter$ViewHolder_ViewBinding(SearchDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_title is missing under source or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchDeviceAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
