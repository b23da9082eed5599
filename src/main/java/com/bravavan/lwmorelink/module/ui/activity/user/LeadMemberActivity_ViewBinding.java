/*
 * Connects LeadMemberActivity's @BindView fields to their views. The one-argument constructor,
 * reached through ButterKnife.bind(activity), roots every lookup at the window's decor view. The
 * two-argument constructor assigns each field from its id and fails when a view is absent or has
 * the wrong type. unbind clears the fields afterwards and can run only once.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;

public class LeadMemberActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private LeadMemberActivity target;

  public LeadMemberActivity_ViewBinding(LeadMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeadMemberActivity_ViewBinding(LeadMemberActivity target, View source) {
    this.target = target;

    // Each lookup passes its field's name, so a missing view or a failed cast reports which field
    // it was.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    // This field is declared as a plain View, so the lookup needs no type check.
    target.viewLineOne = Utils.findRequiredView(source, R.id.view_line_one, "field 'viewLineOne'");
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", ClearEditText.class);
    target.tvSuo = Utils.findRequiredViewAsType(source, R.id.tv_suo, "field 'tvSuo'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", ClearEditText.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", CountdownView.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.btnRegisterCommit = Utils.findRequiredViewAsType(source, R.id.btn_register_commit, "field 'btnRegisterCommit'", AppCompatTextView.class);
    target.imgStatusCover = Utils.findRequiredViewAsType(source, R.id.img_status_cover, "field 'imgStatusCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeadMemberActivity target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgCover = null;
    target.tvPhoneCode = null;
    target.viewLineOne = null;
    target.edPhone = null;
    target.tvSuo = null;
    target.edCode = null;
    target.tvSendCode = null;
    target.llControl = null;
    target.tvTips = null;
    target.btnRegisterCommit = null;
    target.imgStatusCover = null;
  }
}
