/*
 * Looks up ExchangeCodeActivity's input field and button by id and assigns them to its fields,
 * clearing them again in unbind. No click listeners are attached here, because the activity sets
 * its own.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.widget.view.ClearEditText;

public class ExchangeCodeActivity_ViewBinding implements Unbinder {
  private ExchangeCodeActivity target;

  @UiThread
  public ExchangeCodeActivity_ViewBinding(ExchangeCodeActivity target) {
    // Searches the activity's decor view, so both ids must exist somewhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCodeActivity_ViewBinding(ExchangeCodeActivity target, View source) {
    this.target = target;

    // A missing id or a view of a different type throws, and the message names the field.
    target.codeCtx = Utils.findRequiredViewAsType(source, R.id.codeCtx, "field 'codeCtx'", ClearEditText.class);
    target.btnRegisterCommit = Utils.findRequiredViewAsType(source, R.id.btn_register_commit, "field 'btnRegisterCommit'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCodeActivity target = this.target;
    // Throws on a second call; target is nulled right after this check, so only one unbind per
    // binding succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeCtx = null;
    target.btnRegisterCommit = null;
  }
}
