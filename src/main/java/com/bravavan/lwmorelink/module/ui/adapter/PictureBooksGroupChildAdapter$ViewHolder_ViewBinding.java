/*
 * Connects a PictureBooksGroupChildAdapter.ViewHolder to the three views of its row and releases
 * them later. The constructor looks up each view by id inside source and stores it in the matching
 * holder field. unbind nulls those fields again and works only once per binding instance.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.widget.view.SquareImageView;

public final class PictureBooksGroupChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PictureBooksGroupChildAdapter.ViewHolder target;

  public PictureBooksGroupChildAdapter$ViewHolder_ViewBinding(PictureBooksGroupChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SquareImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PictureBooksGroupChildAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
