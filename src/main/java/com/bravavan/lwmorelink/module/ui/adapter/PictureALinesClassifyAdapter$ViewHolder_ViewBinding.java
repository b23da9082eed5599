/*
 * Attaches a PictureALinesClassifyAdapter.ViewHolder to the cover image, title and description
 * views of its row. On unbind it clears those three fields and its own reference.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.widget.AutoRoundScaleWidthImageView;

public final class PictureALinesClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PictureALinesClassifyAdapter.ViewHolder target;

  public PictureALinesClassifyAdapter$ViewHolder_ViewBinding(
      PictureALinesClassifyAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view has another
    // class; the quoted text names the field in that error.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", AutoRoundScaleWidthImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PictureALinesClassifyAdapter.ViewHolder target = this.target;
    // A repeated unbind stops here, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
