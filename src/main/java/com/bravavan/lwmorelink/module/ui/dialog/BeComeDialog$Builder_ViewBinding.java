/*
 * Wires the builder's tvOpenMember field to the R.id.tv_open_member view inside the given root,
 * failing if that view is absent. unbind clears the field again. A second unbind throws because
 * target has already been nulled.
 */
package com.bravavan.lwmorelink.module.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class BeComeDialog$Builder_ViewBinding implements Unbinder {

  private BeComeDialog.Builder target;

  public BeComeDialog$Builder_ViewBinding(BeComeDialog.Builder target, View source) {
    this.target = target;

    target.tvOpenMember = Utils.findRequiredViewAsType(source, R.id.tv_open_member, "field 'tvOpenMember'", TextView.class);
  }

  @Override
  public void unbind() {
    BeComeDialog.Builder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenMember = null;
  }
}
