/*
 * Wires the error screen's btn_register_commit to the no-argument onViewClicked through a
 * debounced listener. No view fields are bound. unbind removes the listener once and throws on a
 * second call.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public class PaymentErrorActivity_ViewBinding implements Unbinder {
  private PaymentErrorActivity target;

  private View btnRegisterCommitClickView;

  public PaymentErrorActivity_ViewBinding(PaymentErrorActivity target) {
    // Using the decor view as root means the button is found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentErrorActivity_ViewBinding(final PaymentErrorActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup, so a layout without btn_register_commit makes it throw.
    view = Utils.findRequiredView(source, R.id.btn_register_commit, "method 'onViewClicked'");
    btnRegisterCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnRegisterCommitClickView.setOnClickListener(null);
    btnRegisterCommitClickView = null;
  }
}
