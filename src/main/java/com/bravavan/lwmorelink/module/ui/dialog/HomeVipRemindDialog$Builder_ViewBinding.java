/*
 * Looks up three required views under the given root: the open-member button, the remaining-days
 * label and the reminder image. It assigns them to the builder's fields, and a missing id makes
 * construction fail. unbind nulls all three fields and throws IllegalStateException on a second
 * call, since the first call clears target.
 */
package com.bravavan.lwmorelink.module.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class HomeVipRemindDialog$Builder_ViewBinding implements Unbinder {

  private HomeVipRemindDialog.Builder target;

  public HomeVipRemindDialog$Builder_ViewBinding(HomeVipRemindDialog.Builder target,
      View source) {
    this.target = target;

    target.tvOpenMember = Utils.findRequiredViewAsType(source, R.id.tv_open_member, "field 'tvOpenMember'", TextView.class);
    target.surplusDays = Utils.findRequiredViewAsType(source, R.id.surplusDays, "field 'surplusDays'", TextView.class);
    target.vipRemindImg = Utils.findRequiredViewAsType(source, R.id.vipRemindImg, "field 'vipRemindImg'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    HomeVipRemindDialog.Builder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenMember = null;
    target.surplusDays = null;
    target.vipRemindImg = null;
  }
}
