/*
 * Binds LoginActivity's view fields to its layout and routes taps to onViewClicked(View). The
 * tapped views run from the phone-code text and the phone and password inputs to the commit button
 * and the register, code-login and modify-password texts. The constructor resolves each id under
 * one root view and stores the view in the activity's field; for clickable views it also stores it
 * in a field here. unbind later nulls the activity's twelve fields and removes the listeners
 * through those kept references. Every listener forwards the clicked view, so the one
 * onViewClicked method decides what each tap does.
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
import com.hjq.widget.view.PasswordEditText;
import com.hjq.widget.view.SubmitButton;

/**
 * ButterKnife binding for LoginActivity. Each of the nine ids in its @OnClick gets a click listener below.
 */
public final class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its being null is what makes a second unbind
   * throw.
   */
  private LoginActivity target;

  /**
   * This field and the eight below keep the clickable views so that unbind can remove their
   * listeners.
   */
  private View tvRegisterClickView;

  private View tvPhoneCodeClickView;

  private View viewLineOneClickView;

  private View edPhoneClickView;

  private View tvSuoClickView;

  private View edPwdClickView;

  private View btnRegisterCommitClickView;

  private View tvCodeLoginClickView;

  private View tvModifyPassClickView;

  /**
   * Searches from the window's decor view, which covers the whole inflated layout.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws on a missing id or a mismatched view class, so removing or
   * retyping any of these views in the layout fails at bind time.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_code, "field 'tvPhoneCode' and method 'onViewClicked'");
    target.tvPhoneCode = Utils.castView(view, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    tvPhoneCodeClickView = view;
    // After one click is handled, further clicks on any debounced view are ignored until the main
    // thread re-enables them. A double tap on any of these views, such as the commit button,
    // therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewLineOne is stored as a plain View without a cast, yet it still gets a listener like the
    // typed views.
    view = Utils.findRequiredView(source, R.id.view_line_one, "field 'viewLineOne' and method 'onViewClicked'");
    target.viewLineOne = view;
    viewLineOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and password inputs also report taps: the listener sits on the input view itself,
    // so onViewClicked receives that input when it is tapped.
    view = Utils.findRequiredView(source, R.id.ed_phone, "field 'edPhone' and method 'onViewClicked'");
    target.edPhone = Utils.castView(view, R.id.ed_phone, "field 'edPhone'", ClearEditText.class);
    edPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suo, "field 'tvSuo' and method 'onViewClicked'");
    target.tvSuo = Utils.castView(view, R.id.tv_suo, "field 'tvSuo'", TextView.class);
    tvSuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_pwd, "field 'edPwd' and method 'onViewClicked'");
    target.edPwd = Utils.castView(view, R.id.ed_pwd, "field 'edPwd'", PasswordEditText.class);
    edPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // check is bound as a field with no listener, so its state is left to whatever reads the
    // field.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'btnRegisterCommit' and method 'onViewClicked'");
    target.btnRegisterCommit = Utils.castView(view, R.id.btn_register_commit, "field 'btnRegisterCommit'", SubmitButton.class);
    btnRegisterCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_pass, "field 'tvModifyPass' and method 'onViewClicked'");
    target.tvModifyPass = Utils.castView(view, R.id.tv_modify_pass, "field 'tvModifyPass'", TextView.class);
    tvModifyPassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin' and method 'onViewClicked'");
    target.tvCodeLogin = Utils.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'", TextView.class);
    tvCodeLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvXy is bound without a listener, as are title and check.
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tvXy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target and throws on a second call before nulling it, so the fields below are cleared
    // exactly once.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvPhoneCode = null;
    target.viewLineOne = null;
    target.edPhone = null;
    target.tvSuo = null;
    target.edPwd = null;
    target.check = null;
    target.btnRegisterCommit = null;
    target.tvRegister = null;
    target.tvModifyPass = null;
    target.tvCodeLogin = null;
    target.tvXy = null;

    // Listeners are removed after the fields are cleared, in the order the kept fields are
    // declared, not the order they were bound; each removal is independent, so the order does not
    // matter.
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
    tvPhoneCodeClickView.setOnClickListener(null);
    tvPhoneCodeClickView = null;
    viewLineOneClickView.setOnClickListener(null);
    viewLineOneClickView = null;
    edPhoneClickView.setOnClickListener(null);
    edPhoneClickView = null;
    tvSuoClickView.setOnClickListener(null);
    tvSuoClickView = null;
    edPwdClickView.setOnClickListener(null);
    edPwdClickView = null;
    btnRegisterCommitClickView.setOnClickListener(null);
    btnRegisterCommitClickView = null;
    tvCodeLoginClickView.setOnClickListener(null);
    tvCodeLoginClickView = null;
    tvModifyPassClickView.setOnClickListener(null);
    tvModifyPassClickView = null;
  }
}
