/*
 * Links a PartnerHomeAdapter.ViewHolder to the image view with id img_icon in its row, and clears
 * that link again on unbind.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class PartnerHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartnerHomeAdapter.ViewHolder target;

  public PartnerHomeAdapter$ViewHolder_ViewBinding(PartnerHomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PartnerHomeAdapter.ViewHolder target = this.target;
    // target is nulled before the field, so a second unbind call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
  }
}
