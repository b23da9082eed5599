/*
 * Binds CodeLoginActivity's views by resource id and wires four of them to its onViewClicked
 * handler. The constructor looks up each required view, casts it, assigns it to the activity
 * field, and for clickable views keeps the view and attaches a debouncing listener. unbind
 * reverses this: it clears every activity field and detaches the four listeners, and it can run
 * only once per binding.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.SubmitButton;

public final class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  /**
   * The four *ClickView fields keep the clickable views so unbind can remove their listeners after
   * the activity fields are nulled.
   */
  private View tvRegisterClickView;

  private View tvSendCodeClickView;

  private View btnRegisterCommitClickView;

  private View tvPassWordClickView;

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    // Uses the activity's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap does not
    // send onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    // viewLineOne is kept as a plain View, so it needs no cast.
    target.viewLineOne = Utils.findRequiredView(source, R.id.view_line_one, "field 'viewLineOne'");
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", ClearEditText.class);
    target.tvSuo = Utils.findRequiredViewAsType(source, R.id.tv_suo, "field 'tvSuo'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", CountdownView.class);
    tvSendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same view serves both the btnRegisterCommit field and the login click handler.
    view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'btnRegisterCommit' and method 'onViewClicked'");
    target.btnRegisterCommit = Utils.castView(view, R.id.btn_register_commit, "field 'btnRegisterCommit'", SubmitButton.class);
    btnRegisterCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass_word, "field 'tvPassWord' and method 'onViewClicked'");
    target.tvPassWord = Utils.castView(view, R.id.tv_pass_word, "field 'tvPassWord'", TextView.class);
    tvPassWordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tvXy'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeLoginActivity target = this.target;
    // A second unbind call finds target already null and throws, because the reference is cleared
    // right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvRegister = null;
    target.tvPhoneCode = null;
    target.viewLineOne = null;
    target.edPhone = null;
    target.tvSuo = null;
    target.edCode = null;
    target.tvSendCode = null;
    target.btnRegisterCommit = null;
    target.tvPassWord = null;
    target.tvXy = null;
    target.check = null;

    // Listeners are detached so the views no longer hold handlers that call back into the released
    // activity.
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
    tvSendCodeClickView.setOnClickListener(null);
    tvSendCodeClickView = null;
    btnRegisterCommitClickView.setOnClickListener(null);
    btnRegisterCommitClickView = null;
    tvPassWordClickView.setOnClickListener(null);
    tvPassWordClickView = null;
  }
}
