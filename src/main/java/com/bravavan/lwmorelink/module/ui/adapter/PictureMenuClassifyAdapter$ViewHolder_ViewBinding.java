/*
 * Connects a PictureMenuClassifyAdapter.ViewHolder to its icon and title views and releases them.
 * The constructor finds each by id under source and stores it in the holder. unbind nulls the
 * fields and throws if called a second time.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class PictureMenuClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PictureMenuClassifyAdapter.ViewHolder target;

  public PictureMenuClassifyAdapter$ViewHolder_ViewBinding(PictureMenuClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when img_menu_icon is absent under source or is not an ImageView; the quoted field
    // name identifies it in the error.
    target.imgMenuIcon = Utils.findRequiredViewAsType(source, R.id.img_menu_icon, "field 'imgMenuIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PictureMenuClassifyAdapter.ViewHolder target = this.target;
    // Guards against repeated unbinding: after the first call target is null, so a later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMenuIcon = null;
    target.tvTitle = null;
  }
}
