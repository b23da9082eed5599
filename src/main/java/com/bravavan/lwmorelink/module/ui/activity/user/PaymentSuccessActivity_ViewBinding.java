/*
 * Binds the success screen's commit button and price label by id and sends button clicks to
 * onViewClicked through a debouncing listener. A missing view makes binding fail at once. unbind
 * clears the fields, detaches the listener and drops the target, so a second unbind throws.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public class PaymentSuccessActivity_ViewBinding implements Unbinder {
  private PaymentSuccessActivity target;

  private View btnRegisterCommitClickView;

  public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target) {
    // The window's decor view is the search root, which needs the activity's layout to be in place
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentSuccessActivity_ViewBinding(final PaymentSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'btnRegisterCommit' and method 'onViewClicked'");
    // The same found view is checked against the field's type. A view that is not an
    // AppCompatButton fails here with the field named in the message.
    target.btnRegisterCommit = Utils.castView(view, R.id.btn_register_commit, "field 'btnRegisterCommit'", AppCompatButton.class);
    btnRegisterCommitClickView = view;
    // Debouncing stops a quick double tap from posting the bus event and opening the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The price label is required even though it has no click handler, so a layout without it
    // fails binding.
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentSuccessActivity target = this.target;
    // The target is cleared before the fields, which makes any later unbind call fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRegisterCommit = null;
    target.orderPrice = null;

    // Detaching the listener stops a late click from reaching an activity whose fields are now
    // null.
    btnRegisterCommitClickView.setOnClickListener(null);
    btnRegisterCommitClickView = null;
  }
}
