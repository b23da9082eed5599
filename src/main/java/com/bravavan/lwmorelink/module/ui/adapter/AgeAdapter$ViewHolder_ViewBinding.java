/*
 * Copies the tv_age view of a bound row into AgeAdapter.ViewHolder.tvAge when ButterKnife.bind
 * runs on that holder, and clears it again on unbind, which may run only once per binding.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class AgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgeAdapter.ViewHolder target;

  public AgeAdapter$ViewHolder_ViewBinding(AgeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no tv_age or that view is not a TextView.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
  }

  @Override
  public void unbind() {
    AgeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAge = null;
  }
}
