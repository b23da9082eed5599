/*
 * Binds the views of a TheAuditionIsOverActivity into its fields and sends clicks on back and
 * tvOpenMember to its onViewClicked, then undoes all of it in unbind. The constructor looks up
 * each view by id in the source tree through Utils, which fails if a required id is absent. It
 * keeps the two clickable views so their listeners can be removed later. unbind works only once:
 * it clears the target and throws if called again.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.widget.view.RoundAngleImageView;

public class TheAuditionIsOverActivity_ViewBinding implements Unbinder {
  private TheAuditionIsOverActivity target;

  private View backView;

  private View tvOpenMemberView;

  /**
   * Uses the activity's window decor view as the root, so the activity's content view must already
   * be set before this runs.
   */
  public TheAuditionIsOverActivity_ViewBinding(TheAuditionIsOverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TheAuditionIsOverActivity_ViewBinding(final TheAuditionIsOverActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing wrapper calls doClick, which passes the clicked view on so onViewClicked can
    // tell back from tvOpenMember by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ryYj = Utils.findRequiredViewAsType(source, R.id.ry_yj, "field 'ryYj'", RelativeLayout.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_member, "field 'tvOpenMember' and method 'onViewClicked'");
    target.tvOpenMember = Utils.castView(view, R.id.tv_open_member, "field 'tvOpenMember'", TextView.class);
    tvOpenMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its fields can still be nulled after this.target is
    // cleared; a second call finds null and throws.
    TheAuditionIsOverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ryYj = null;
    target.imgCover = null;
    target.tvTitle = null;
    target.tvOpenMember = null;

    // Listeners are detached from the kept views so they no longer hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    tvOpenMemberView.setOnClickListener(null);
    tvOpenMemberView = null;
  }
}
