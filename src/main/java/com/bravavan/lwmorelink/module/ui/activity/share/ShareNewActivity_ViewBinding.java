/*
 * Looks up the required ImageView with id img, in the activity's decor view or in a given root,
 * and stores it in target.img; unbind clears that field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.bravavan.lwmorelink.module.ui.activity.share;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public class ShareNewActivity_ViewBinding implements Unbinder {
  private ShareNewActivity target;

  @UiThread
  public ShareNewActivity_ViewBinding(ShareNewActivity target) {
    // This searches the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareNewActivity_ViewBinding(ShareNewActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
