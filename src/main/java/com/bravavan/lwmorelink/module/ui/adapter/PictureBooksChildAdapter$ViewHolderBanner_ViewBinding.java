/*
 * Gives a PictureBooksChildAdapter.ViewHolderBanner its Banner view, found by id banner in the
 * row, and drops that reference on unbind. The holder's constructor needs banner set here before
 * it registers the lifecycle observer.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.youth.banner.Banner;

public final class PictureBooksChildAdapter$ViewHolderBanner_ViewBinding implements Unbinder {
  private PictureBooksChildAdapter.ViewHolderBanner target;

  public PictureBooksChildAdapter$ViewHolderBanner_ViewBinding(
      PictureBooksChildAdapter.ViewHolderBanner target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    PictureBooksChildAdapter.ViewHolderBanner target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
