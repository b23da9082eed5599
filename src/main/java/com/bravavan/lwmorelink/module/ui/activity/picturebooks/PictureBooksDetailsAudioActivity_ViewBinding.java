/*
 * Binds PictureBooksDetailsAudioActivity's fifteen view fields from its layout and clears them
 * again in unbind. tvOpenMember is the one view that gets a click listener. The constructor fills
 * the fields in a fixed sequence of required lookups. unbind nulls the same fields, then detaches
 * the listener through the reference it kept.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.RoundAngleImageView;
import com.lihang.ShadowLayout;

/**
 * ButterKnife binding for PictureBooksDetailsAudioActivity: its fields, and the open-member click
 * (onViewClicked takes no argument).
 */
public final class PictureBooksDetailsAudioActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  private PictureBooksDetailsAudioActivity target;

  /**
   * The only clickable view in this binding; it is kept so unbind can detach its listener.
   */
  private View tvOpenMemberClickView;

  /**
   * Uses the window's decor view as the search root, which covers every view of the activity's
   * layout.
   */
  @UiThread
  public PictureBooksDetailsAudioActivity_ViewBinding(PictureBooksDetailsAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source, or bound to a view of a different class, makes its lookup throw
   * at once. A layout edit that drops one of these fifteen views therefore fails during binding.
   */
  @UiThread
  public PictureBooksDetailsAudioActivity_ViewBinding(final PictureBooksDetailsAudioActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // tvCollect is bound as a field only; this binding sets no click listener on it.
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.recyclerViewTips = Utils.findRequiredViewAsType(source, R.id.recycler_view_tips, "field 'recyclerViewTips'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_open_member, "field 'tvOpenMember' and method 'onViewClicked'");
    target.tvOpenMember = Utils.castView(view, R.id.tv_open_member, "field 'tvOpenMember'", TextView.class);
    tvOpenMemberClickView = view;
    // After a click is handled, the debounced listener ignores repeated clicks until the main
    // thread re-enables them, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is dropped here. That is enough while tvOpenMember is the single view reporting to
        // the handler; a second clickable view would need the handler to receive the view to tell
        // the two apart.
        target.onViewClicked();
      }
    });
    target.ryControl = Utils.findRequiredViewAsType(source, R.id.ry_control, "field 'ryControl'", RelativeLayout.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", ShapeTextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", ShapeTextView.class);
    target.llMakeUp = Utils.findRequiredViewAsType(source, R.id.ll_make_up, "field 'llMakeUp'", LinearLayout.class);
    target.lyShadow = Utils.findRequiredViewAsType(source, R.id.ly_shadow, "field 'lyShadow'", ShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the fields below can still be cleared;
    // a second unbind throws IllegalStateException.
    PictureBooksDetailsAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgCover = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvCollect = null;
    target.tvShare = null;
    target.recyclerViewTips = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvOpenMember = null;
    target.ryControl = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.llMakeUp = null;
    target.lyShadow = null;

    // Detaching the listener drops its captured reference to the activity.
    tvOpenMemberClickView.setOnClickListener(null);
    tvOpenMemberClickView = null;
  }
}
