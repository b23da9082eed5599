/*
 * Connects a PictureBooksNewGroupChildAdapter.ViewHolder to its cover, title and subtitle views
 * and releases them later. The constructor finds each view by id under source and writes it into
 * the holder. unbind sets those fields back to null and may run only once per binding instance.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.widget.view.SquareImageView;

public final class PictureBooksNewGroupChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PictureBooksNewGroupChildAdapter.ViewHolder target;

  public PictureBooksNewGroupChildAdapter$ViewHolder_ViewBinding(
      PictureBooksNewGroupChildAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if img_cover is missing under source or is not a SquareImageView; the quoted name is
    // used in that error message.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SquareImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PictureBooksNewGroupChildAdapter.ViewHolder target = this.target;
    // target is cleared before the views, so a repeated call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
