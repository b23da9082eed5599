/*
 * Connects the register screen's view fields to views in its layout, and clears them again later.
 * Each field is looked up by resource id under a source view and cast to its declared type. A
 * missing id fails at once, with the field's name in the message. unbind nulls the same twelve
 * fields and can run only once per binding.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.PasswordEditText;
import com.hjq.widget.view.SubmitButton;

public final class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // error names the field.
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    // Kept as a plain View because no specific type is needed.
    target.viewLineOne = Utils.findRequiredView(source, R.id.view_line_one, "field 'viewLineOne'");
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'mPhoneView'", ClearEditText.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mCodeView'", ClearEditText.class);
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'mCountdownView'", CountdownView.class);
    target.tvSuo = Utils.findRequiredViewAsType(source, R.id.tv_suo, "field 'tvSuo'", TextView.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", PasswordEditText.class);
    target.mCommitView = Utils.findRequiredViewAsType(source, R.id.btn_register_commit, "field 'mCommitView'", SubmitButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tvXy'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvPhoneCode = null;
    target.viewLineOne = null;
    target.mPhoneView = null;
    target.mCodeView = null;
    target.mCountdownView = null;
    target.tvSuo = null;
    target.edPwd = null;
    target.mCommitView = null;
    target.title = null;
    target.tvLogin = null;
    target.tvXy = null;
    target.check = null;
  }
}
