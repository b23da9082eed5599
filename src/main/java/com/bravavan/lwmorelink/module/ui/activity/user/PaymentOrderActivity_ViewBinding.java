/*
 * Finds the checkout screen's views by id, stores them in the activity's fields, and routes
 * pay-button clicks to onViewClicked. unbind undoes all of this and can run only once for each
 * binding. A second call throws because target has already been cleared.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.widget.layout.WrapRecyclerView;

public class PaymentOrderActivity_ViewBinding implements Unbinder {
  private PaymentOrderActivity target;

  private View btnPayClickView;

  public PaymentOrderActivity_ViewBinding(PaymentOrderActivity target) {
    // With no root view given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentOrderActivity_ViewBinding(final PaymentOrderActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", WrapRecyclerView.class);
    // The message names both the field and the click method, so a missing id fails with an
    // exception that says what needed it.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    // The button is kept so unbind can detach its listener after the target's fields are cleared.
    btnPayClickView = view;
    // The debouncing listener drops a click that arrives right after one was handled, so a double
    // tap does not finish the screen and start the success screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentOrderActivity target = this.target;
    // A null target means unbind already ran, and this guard is what makes the second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnPay = null;

    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
  }
}
