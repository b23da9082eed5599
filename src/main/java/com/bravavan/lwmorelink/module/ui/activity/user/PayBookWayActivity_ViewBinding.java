/*
 * Connects PayBookWayActivity's layout to its fields and its click handler. The constructor looks
 * up the four views by id and stores them in the activity's fields. It then wires pay_submit,
 * aliPaySelect and wechatPaySelect to onViewClicked through debounced listeners. unbind undoes all
 * of this once.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class PayBookWayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private PayBookWayActivity target;

  private View aliPaySelectClickView;

  private View paySubmitClickView;

  private View wechatPaySelectClickView;

  /**
   * Uses the window's decor view as the root, so each id is looked up across the whole activity
   * layout.
   */
  public PayBookWayActivity_ViewBinding(PayBookWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayBookWayActivity_ViewBinding(final PayBookWayActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.wechatPaySelectIcon = Utils.findRequiredViewAsType(source, R.id.wechatPaySelectIcon, "field 'wechatPaySelectIcon'", ImageView.class);
    target.aliPaySelectIcon = Utils.findRequiredViewAsType(source, R.id.aliPaySelectIcon, "field 'aliPaySelectIcon'", ImageView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.payPrice, "field 'payPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_submit, "field 'paySubmit' and method 'onViewClicked'");
    target.paySubmit = Utils.castView(view, R.id.pay_submit, "field 'paySubmit'", TextView.class);
    paySubmitClickView = view;
    // The debounced listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aliPaySelect, "method 'onViewClicked'");
    aliPaySelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatPaySelect, "method 'onViewClicked'");
    wechatPaySelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayBookWayActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechatPaySelectIcon = null;
    target.aliPaySelectIcon = null;
    target.payPrice = null;
    target.paySubmit = null;

    // Removes the listeners so the views no longer hold the activity through them.
    paySubmitClickView.setOnClickListener(null);
    paySubmitClickView = null;
    aliPaySelectClickView.setOnClickListener(null);
    aliPaySelectClickView = null;
    wechatPaySelectClickView.setOnClickListener(null);
    wechatPaySelectClickView = null;
  }
}
