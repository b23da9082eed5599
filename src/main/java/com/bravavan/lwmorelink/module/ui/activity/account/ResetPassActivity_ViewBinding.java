/*
 * Binds the reset-password screen's views to ResetPassActivity's fields and routes its commit
 * button to onViewClicked, and unbind undoes both. Each lookup is required and type-checked under
 * the given root, so a missing id or a view of another type fails the whole bind. unbind may run
 * once, after which the activity's view fields are null.
 */
package com.bravavan.lwmorelink.module.ui.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.PasswordEditText;
import com.hjq.widget.view.SubmitButton;

public class ResetPassActivity_ViewBinding implements Unbinder {
  private ResetPassActivity target;

  private View btnRegisterCommitView;

  /**
   * With only the activity given, lookups search its whole window through the decor view, so the
   * layout must already be set.
   */
  public ResetPassActivity_ViewBinding(ResetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPassActivity_ViewBinding(final ResetPassActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvSuoOne = Utils.findRequiredViewAsType(source, R.id.tv_suo_one, "field 'tvSuoOne'", TextView.class);
    target.edPwdOne = Utils.findRequiredViewAsType(source, R.id.ed_pwd_one, "field 'edPwdOne'", PasswordEditText.class);
    target.tvSuo = Utils.findRequiredViewAsType(source, R.id.tv_suo, "field 'tvSuo'", TextView.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", PasswordEditText.class);
    // The button is fetched as a plain View first so one reference can be cast into the field and
    // also kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'btnRegisterCommit' and method 'onViewClicked'");
    target.btnRegisterCommit = Utils.castView(view, R.id.btn_register_commit, "field 'btnRegisterCommit'", SubmitButton.class);
    btnRegisterCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSuoOne = null;
    target.edPwdOne = null;
    target.tvSuo = null;
    target.edPwd = null;
    target.btnRegisterCommit = null;

    // The listener is detached as well, since the anonymous click handler holds the activity.
    btnRegisterCommitView.setOnClickListener(null);
    btnRegisterCommitView = null;
  }
}
