/*
 * Finds the verification screen's status labels, name and ID inputs, and submit button by id, and
 * stores each in the activity. Submit clicks go through a debouncing listener to onViewClicked
 * with the clicked view. unbind nulls every field and detaches the listener. It clears the target
 * first, so only the first call succeeds.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.widget.view.ClearEditText;

public final class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  private View authSubmitClickView;

  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // Searching from the decor view means the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    // Every field here is required, so a layout missing any of these ids, or holding a view of
    // another type, fails binding with the field named.
    target.authStatus = Utils.findRequiredViewAsType(source, R.id.auth_status, "field 'authStatus'", TextView.class);
    target.authStatusDesc = Utils.findRequiredViewAsType(source, R.id.auth_status_desc, "field 'authStatusDesc'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", ClearEditText.class);
    target.realNameNumb = Utils.findRequiredViewAsType(source, R.id.real_name_numb, "field 'realNameNumb'", ClearEditText.class);
    // The description names the method too, because this one view supplies both the authSubmit
    // field and the click target.
    view = Utils.findRequiredView(source, R.id.auth_submit, "field 'authSubmit' and method 'onViewClicked'");
    target.authSubmit = Utils.castView(view, R.id.auth_submit, "field 'authSubmit'", TextView.class);
    authSubmitClickView = view;
    // A quick double tap is dropped, which keeps a single press from sending the auth request
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can check its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthActivity target = this.target;
    // A cleared target means unbind already ran. This check makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authStatus = null;
    target.authStatusDesc = null;
    target.realName = null;
    target.realNameNumb = null;
    target.authSubmit = null;

    // The listener is removed last, after the fields are nulled, so no later click can reach
    // onViewClicked on the emptied activity.
    authSubmitClickView.setOnClickListener(null);
    authSubmitClickView = null;
  }
}
