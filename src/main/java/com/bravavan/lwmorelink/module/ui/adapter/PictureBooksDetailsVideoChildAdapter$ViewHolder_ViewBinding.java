/*
 * Fills the four view fields of a PictureBooksDetailsVideoChildAdapter.ViewHolder (cover, title,
 * subtitle and play badge) from the row by id, and empties them again on unbind. The holder reads
 * these fields in onBindView, so they are usable only between binding and unbind.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.widget.view.RoundAngleImageView;

public final class PictureBooksDetailsVideoChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PictureBooksDetailsVideoChildAdapter.ViewHolder target;

  public PictureBooksDetailsVideoChildAdapter$ViewHolder_ViewBinding(
      PictureBooksDetailsVideoChildAdapter.ViewHolder target, View source) {
    this.target = target;

    // img_cover must be a RoundAngleImageView. A missing id or a view of another class makes this
    // lookup throw while the holder is being constructed.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    // img_play is the badge whose image the adapter switches between the play icon and the other
    // icon.
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    PictureBooksDetailsVideoChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind stops at the check above.
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.imgPlay = null;
  }
}
