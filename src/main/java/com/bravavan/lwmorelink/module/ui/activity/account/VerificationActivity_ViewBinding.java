/*
 * Looks up each view of the phone-verification layout by id, stores it in the matching
 * VerificationActivity field, and hooks the commit button to onViewClicked; unbind reverses this.
 * Every lookup is required, so a layout lacking one of these ids, or holding a view of another
 * type, fails the whole bind.
 */
package com.bravavan.lwmorelink.module.ui.activity.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  private View btnRegisterCommitView;

  public VerificationActivity_ViewBinding(VerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    // viewLineOne is stored as a plain View, so no type check is made for it.
    target.viewLineOne = Utils.findRequiredView(source, R.id.view_line_one, "field 'viewLineOne'");
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", ClearEditText.class);
    target.tvSuo = Utils.findRequiredViewAsType(source, R.id.tv_suo, "field 'tvSuo'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", ClearEditText.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'btnRegisterCommit' and method 'onViewClicked'");
    target.btnRegisterCommit = Utils.castView(view, R.id.btn_register_commit, "field 'btnRegisterCommit'", AppCompatButton.class);
    btnRegisterCommitView = view;
    // The debouncing listener drops a second click delivered before the main thread has run the
    // re-enable step that the first click posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared before the fields so this
    // check trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvPhoneCode = null;
    target.viewLineOne = null;
    target.edPhone = null;
    target.tvSuo = null;
    target.edCode = null;
    target.tvSendCode = null;
    target.btnRegisterCommit = null;

    // Removing the listener drops the view's link back to the activity through the anonymous
    // class.
    btnRegisterCommitView.setOnClickListener(null);
    btnRegisterCommitView = null;
  }
}
