/*
 * Connects FinishWithActivity's annotated fields and its click method to the views of a layout.
 * The constructor finds each required view by id, casts it to the field's type and stores it on
 * the target. The four clickable views also get a debouncing listener that forwards to
 * onViewClicked, and they are kept here so unbind can detach those listeners. unbind clears the
 * fields and listeners, and a second call throws.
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

public class FinishWithActivity_ViewBinding implements Unbinder {
  private FinishWithActivity target;

  private View backView;

  private View tvWechatShareView;

  private View tvIsCollectView;

  private View tvOnceMoreView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  public FinishWithActivity_ViewBinding(FinishWithActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinishWithActivity_ViewBinding(final FinishWithActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view has this id. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call. No reference to them is kept
    // here, because there is no listener to remove later.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat_share, "field 'tvWechatShare' and method 'onViewClicked'");
    target.tvWechatShare = Utils.castView(view, R.id.tv_wechat_share, "field 'tvWechatShare'", TextView.class);
    tvWechatShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_collect, "field 'tvIsCollect' and method 'onViewClicked'");
    target.tvIsCollect = Utils.castView(view, R.id.tv_is_collect, "field 'tvIsCollect'", TextView.class);
    tvIsCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_once_more, "field 'tvOnceMore' and method 'onViewClicked'");
    target.tvOnceMore = Utils.castView(view, R.id.tv_once_more, "field 'tvOnceMore'", TextView.class);
    tvOnceMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ryYj = Utils.findRequiredViewAsType(source, R.id.ry_yj, "field 'ryYj'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FinishWithActivity target = this.target;
    // The first unbind sets target to null, so any further call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.imgCover = null;
    target.tvTitle = null;
    target.tvWechatShare = null;
    target.tvIsCollect = null;
    target.tvOnceMore = null;
    target.ryYj = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable after unbind.
    backView.setOnClickListener(null);
    backView = null;
    tvWechatShareView.setOnClickListener(null);
    tvWechatShareView = null;
    tvIsCollectView.setOnClickListener(null);
    tvIsCollectView = null;
    tvOnceMoreView.setOnClickListener(null);
    tvOnceMoreView = null;
  }
}
