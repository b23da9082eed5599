/*
 * Binds the Builder's three view fields to views looked up in the source view and sends clicks on
 * the close and save views to the Builder's onViewClicked. It keeps those two views so that unbind
 * can detach their listeners. The constructor fills every field, and unbind clears them; a second
 * unbind throws.
 */
package com.bravavan.lwmorelink.module.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class WeChatGroupDialog$Builder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private WeChatGroupDialog.Builder target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View imgCloseView;

  private View btnSaveImgView;

  public WeChatGroupDialog$Builder_ViewBinding(WeChatGroupDialog.Builder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, so the layout must contain img_close.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession before
    // passing one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // qrCode gets no listener, so a typed lookup without a stored view is enough.
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_img, "field 'btnSaveImg' and method 'onViewClicked'");
    target.btnSaveImg = Utils.castView(view, R.id.btn_save_img, "field 'btnSaveImg'", Button.class);
    btnSaveImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatGroupDialog.Builder target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.qrCode = null;
    target.btnSaveImg = null;

    // Removing the listeners drops the anonymous classes, which capture target, from the views.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnSaveImgView.setOnClickListener(null);
    btnSaveImgView = null;
  }
}
