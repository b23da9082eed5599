/*
 * Attaches the builder's recyclerView and imgClose fields to views found under the given root.
 * Close-button clicks are routed to the builder's onViewClicked through a
 * DebouncingOnClickListener, which drops repeat clicks that arrive in quick succession. unbind
 * undoes each step and throws if run twice.
 */
package com.bravavan.lwmorelink.module.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class HearPictureBooksDialog$Builder_ViewBinding implements Unbinder {

  private HearPictureBooksDialog.Builder target;

  private View imgCloseView;

  public HearPictureBooksDialog$Builder_ViewBinding(HearPictureBooksDialog.Builder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    // Kept so unbind can detach the click listener, because the builder's imgClose field is nulled
    // before that happens.
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HearPictureBooksDialog.Builder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgClose = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
