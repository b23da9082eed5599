/*
 * Wires PictureBooksDetailsActivity's view fields to the views of its layout, connects the collect
 * and open-member views to its onViewClicked(View), and undoes all of it in unbind. The
 * constructor looks up each id under a root view and stores the typed view in the activity's
 * field. For the two clickable views it also keeps the view here, so unbind can remove their
 * listeners later. A second unbind call throws; after the first, the activity's bound fields are
 * null again.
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
 * ButterKnife binding for PictureBooksDetailsActivity: its fields, and the collect and open-member clicks.
 */
public final class PictureBooksDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is how unbind recognises that the bindings are already
   * cleared.
   */
  private PictureBooksDetailsActivity target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View tvCollectClickView;

  private View tvOpenMemberClickView;

  /**
   * Searches the activity's whole window, its decor view, so any id in the inflated content layout
   * is found.
   */
  @UiThread
  public PictureBooksDetailsActivity_ViewBinding(PictureBooksDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or the view has another class. A
   * layout change that drops or retypes one of these views therefore fails here, at bind time, and
   * not later through a null field.
   */
  @UiThread
  public PictureBooksDetailsActivity_ViewBinding(final PictureBooksDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundAngleImageView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", ShapeTextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", ShapeTextView.class);
    // The view is fetched once as a plain View and then cast, so the same object becomes both the
    // tvCollect field and the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectClickView = view;
    // After a click is handled, the debouncing listener ignores further clicks on this or any
    // other debounced view until the main thread re-enables them, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view is what lets one onViewClicked serve both the collect and the
        // open-member clicks.
        target.onViewClicked(p0);
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.lyShadow = Utils.findRequiredViewAsType(source, R.id.ly_shadow, "field 'lyShadow'", ShadowLayout.class);
    target.ryControl = Utils.findRequiredViewAsType(source, R.id.ry_control, "field 'ryControl'", RelativeLayout.class);
    target.llMakeUp = Utils.findRequiredViewAsType(source, R.id.ll_make_up, "field 'llMakeUp'", LinearLayout.class);
    target.recyclerViewTips = Utils.findRequiredViewAsType(source, R.id.recycler_view_tips, "field 'recyclerViewTips'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_member, "field 'tvOpenMember' and method 'onViewClicked'");
    target.tvOpenMember = Utils.castView(view, R.id.tv_open_member, "field 'tvOpenMember'", TextView.class);
    tvOpenMemberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call finds target already null and throws IllegalStateException before touching any
   * field.
   */
  @Override
  @CallSuper
  public void unbind() {
    PictureBooksDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.imgCover = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.tvCollect = null;
    target.tvShare = null;
    target.tvDesc = null;
    target.lyShadow = null;
    target.ryControl = null;
    target.llMakeUp = null;
    target.recyclerViewTips = null;
    target.tvTitle = null;
    target.tvOpenMember = null;

    // Removing the listeners drops their captured reference to the activity, so these views no
    // longer call back into it after unbinding.
    tvCollectClickView.setOnClickListener(null);
    tvCollectClickView = null;
    tvOpenMemberClickView.setOnClickListener(null);
    tvOpenMemberClickView = null;
  }
}
