/*
 * Connects a PictureTwoLinesClassifyAdapter.ViewHolder to its cover, title and description views
 * and releases them. The constructor finds each view by id under source and assigns it to the
 * holder. unbind clears the fields once and throws on any later call.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.widget.view.SquareImageView;

public final class PictureTwoLinesClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PictureTwoLinesClassifyAdapter.ViewHolder target;

  public PictureTwoLinesClassifyAdapter$ViewHolder_ViewBinding(
      PictureTwoLinesClassifyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if img_cover is missing under source or is not a SquareImageView; the quoted name
    // appears in that message.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SquareImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PictureTwoLinesClassifyAdapter.ViewHolder target = this.target;
    // target is nulled before the views, so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
