/*
 * Binds the dialog builder's close button, QR image and save button from an inflated view tree,
 * and sends clicks on the close and save views to the builder's onViewClicked. The constructor
 * keeps each clickable view in a field so that unbind can remove its listener later. unbind clears
 * the builder's fields and both listeners, and a second call throws.
 */
package com.bravavan.lwmorelink.module.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class WeChatWorkDialog$Builder_ViewBinding implements Unbinder {
  private WeChatWorkDialog.Builder target;

  /**
   * Kept only so unbind can detach the click listener. The builder's own field is nulled
   * separately.
   */
  private View imgCloseClickedView;

  private View btnSaveImgClickedView;

  @UiThread
  public WeChatWorkDialog$Builder_ViewBinding(WeChatWorkDialog.Builder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id. Both the
    // field and the click method are named so the error points at both.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickedView = view;
    // The debouncing listener drops a click that comes too soon after another, so quick repeat
    // taps on close or save don't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_img, "field 'btnSaveImg' and method 'onViewClicked'");
    target.btnSaveImg = Utils.castView(view, R.id.btn_save_img, "field 'btnSaveImg'", Button.class);
    btnSaveImgClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatWorkDialog.Builder target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.qrCode = null;
    target.btnSaveImg = null;

    imgCloseClickedView.setOnClickListener(null);
    imgCloseClickedView = null;
    btnSaveImgClickedView.setOnClickListener(null);
    btnSaveImgClickedView = null;
  }
}
