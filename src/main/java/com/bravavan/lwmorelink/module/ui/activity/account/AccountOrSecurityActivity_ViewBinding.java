/*
 * Connects AccountOrSecurityActivity to its layout. Each annotated field is looked up in a root
 * view and cast to its type. Both clickable views get a debouncing listener that forwards to
 * onViewClicked. unbind undoes all of this and may be called only once.
 */
package com.bravavan.lwmorelink.module.ui.activity.account;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.bar.TitleBar;

public class AccountOrSecurityActivity_ViewBinding implements Unbinder {
  private AccountOrSecurityActivity target;

  private View ryModifyPhoneView;
  private View tvModifyPassView;

  public AccountOrSecurityActivity_ViewBinding(AccountOrSecurityActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AccountOrSecurityActivity_ViewBinding(final AccountOrSecurityActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequiredView lookups throw when the id is missing from the layout, and the
    // description string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ry_modify_phone, "field 'ryModifyPhone' and method 'onViewClicked'");
    target.ryModifyPhone = Utils.castView(view, R.id.ry_modify_phone, "field 'ryModifyPhone'", RelativeLayout.class);
    // The raw view is kept so that unbind can detach its listener later.
    ryModifyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_pass, "field 'tvModifyPass' and method 'onViewClicked'");
    target.tvModifyPass = Utils.castView(view, R.id.tv_modify_pass, "field 'tvModifyPass'", TextView.class);
    tvModifyPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountOrSecurityActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ryModifyPhone = null;
    target.tvModifyPass = null;
    target.phoneTv = null;

    // Listeners are removed and references dropped so that the views no longer hold the activity.
    ryModifyPhoneView.setOnClickListener(null);
    ryModifyPhoneView = null;
    tvModifyPassView.setOnClickListener(null);
    tvModifyPassView = null;
  }
}
