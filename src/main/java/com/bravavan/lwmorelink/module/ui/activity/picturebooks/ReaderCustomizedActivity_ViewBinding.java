/*
 * Sets each @BindView field of ReaderCustomizedActivity from a root view and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as that root, so the
 * layout must already be set when it runs. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.widget.StatusLayout;

public class ReaderCustomizedActivity_ViewBinding implements Unbinder {
  private ReaderCustomizedActivity target;

  public ReaderCustomizedActivity_ViewBinding(ReaderCustomizedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which fails with the quoted field name
   * when an id is missing or its view has another type, so all thirteen ids must exist in the
   * layout.
   */
  public ReaderCustomizedActivity_ViewBinding(ReaderCustomizedActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.ryLeftControl = Utils.findRequiredViewAsType(source, R.id.ry_left_control, "field 'ryLeftControl'", RelativeLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.imgEyeProtection = Utils.findRequiredViewAsType(source, R.id.img_eye_protection, "field 'imgEyeProtection'", ImageView.class);
    target.imgHear = Utils.findRequiredViewAsType(source, R.id.img_hear, "field 'imgHear'", ImageView.class);
    target.imgTp = Utils.findRequiredViewAsType(source, R.id.img_tp, "field 'imgTp'", ImageView.class);
    target.imgIsAutoPlay = Utils.findRequiredViewAsType(source, R.id.img_is_auto_play, "field 'imgIsAutoPlay'", ImageView.class);
    target.lyControl = Utils.findRequiredViewAsType(source, R.id.ly_control, "field 'lyControl'", LinearLayout.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.ryContent = Utils.findRequiredViewAsType(source, R.id.ry_content, "field 'ryContent'", RelativeLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    ReaderCustomizedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind reaches the null check above and
    // throws instead of clearing again.
    this.target = null;

    target.frameLayout = null;
    target.imgPlay = null;
    target.back = null;
    target.ryLeftControl = null;
    target.imgShare = null;
    target.imgEyeProtection = null;
    target.imgHear = null;
    target.imgTp = null;
    target.imgIsAutoPlay = null;
    target.lyControl = null;
    target.tvPage = null;
    target.ryContent = null;
    target.statusLayout = null;
  }
}
