/*
 * Connects PictureBooksDetailsAudioReadActivity's view fields to its layout and reverses all of it
 * in unbind. Clicks on the shop-cart, collect and open-member text views, the imgYdZd image and
 * the ryYdZd layout go to onViewClicked(View). Each clickable view is fetched once, cast into the
 * activity's field and also kept in a field here, because unbind needs those references to remove
 * the listeners after it has nulled the activity's fields. Every handler passes the clicked view
 * along, so the single onViewClicked method has to tell them apart by the view it receives.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.RoundAngleImageView;
import com.lihang.ShadowLayout;

/**
 * ButterKnife binding for PictureBooksDetailsAudioReadActivity: its fields, and five views that report to onViewClicked.
 */
public final class PictureBooksDetailsAudioReadActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value is how unbind detects a second
   * call.
   */
  private PictureBooksDetailsAudioReadActivity target;

  /**
   * This field and the four below hold the clickable views only so unbind can detach their
   * listeners; each points at the same view the activity holds in its own field.
   */
  private View imgYdZdClickView;

  private View tvShopCartClickView;

  private View tvCollectClickView;

  private View tvOpenMemberClickView;

  private View ryYdZdClickView;

  /**
   * The decor view is the root of the whole window, so every id of the activity's content layout
   * lies under it.
   */
  @UiThread
  public PictureBooksDetailsAudioReadActivity_ViewBinding(PictureBooksDetailsAudioReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed sequence, and each one throws on a missing id or a view of the wrong
   * class, so binding stops with an exception at the first bad view.
   */
  @UiThread
  public PictureBooksDetailsAudioReadActivity_ViewBinding(final PictureBooksDetailsAudioReadActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fetched as a plain View first, so the same instance serves as the field value and as the
    // listener holder kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_shop_cart, "field 'tvShopCart' and method 'onViewClicked'");
    target.tvShopCart = Utils.castView(view, R.id.tv_shop_cart, "field 'tvShopCart'", TextView.class);
    tvShopCartClickView = view;
    // After a click is handled, further clicks on any debounced view are ignored until the main
    // thread re-enables them, which turns a double tap into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwarding p0 is what lets one handler serve all five clickable views.
        target.onViewClicked(p0);
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.ryControl = Utils.findRequiredViewAsType(source, R.id.ry_control, "field 'ryControl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_member, "field 'tvOpenMember' and method 'onViewClicked'");
    target.tvOpenMember = Utils.castView(view, R.id.tv_open_member, "field 'tvOpenMember'", TextView.class);
    tvOpenMemberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", ShapeTextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", ShapeTextView.class);
    target.llMakeUp = Utils.findRequiredViewAsType(source, R.id.ll_make_up, "field 'llMakeUp'", LinearLayout.class);
    // imgYdZd and the ryYdZd layout bound just after it both report to the same handler, each
    // passing itself, so a tap on either reaches onViewClicked with a different view.
    view = Utils.findRequiredView(source, R.id.img_yd_zd, "field 'imgYdZd' and method 'onViewClicked'");
    target.imgYdZd = Utils.castView(view, R.id.img_yd_zd, "field 'imgYdZd'", ImageView.class);
    imgYdZdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvYdZd is bound as a field only, with no listener of its own.
    target.tvYdZd = Utils.findRequiredViewAsType(source, R.id.tv_yd_zd, "field 'tvYdZd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ry_yd_zd, "field 'ryYdZd' and method 'onViewClicked'");
    target.ryYdZd = Utils.castView(view, R.id.ry_yd_zd, "field 'ryYdZd'", RelativeLayout.class);
    ryYdZdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titles = Utils.findRequiredViewAsType(source, R.id.titles, "field 'titles'", TextView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.recyclerViewTips = Utils.findRequiredViewAsType(source, R.id.recycler_view_tips, "field 'recyclerViewTips'", RecyclerView.class);
    target.ryCover = Utils.findRequiredViewAsType(source, R.id.ry_cover, "field 'ryCover'", RelativeLayout.class);
    target.ryTips = Utils.findRequiredViewAsType(source, R.id.ry_tips, "field 'ryTips'", RelativeLayout.class);
    target.lyShadow = Utils.findRequiredViewAsType(source, R.id.ly_shadow, "field 'lyShadow'", ShadowLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // viewBg is taken as a plain View with no cast, and it gets no listener.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local, fails on a repeated call, and only then nulls the field, so the
    // activity's fields can still be reached below.
    PictureBooksDetailsAudioReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgCover = null;
    target.tvTitle = null;
    target.tvShopCart = null;
    target.tvShare = null;
    target.ryControl = null;
    target.tvCollect = null;
    target.tvOpenMember = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.llMakeUp = null;
    target.imgYdZd = null;
    target.tvYdZd = null;
    target.ryYdZd = null;
    target.titles = null;
    target.imgPlay = null;
    target.recyclerViewTips = null;
    target.ryCover = null;
    target.ryTips = null;
    target.lyShadow = null;
    target.tvDesc = null;
    target.viewBg = null;

    // Listeners are removed through the references held here, after the activity's fields are
    // nulled; each removal is independent, so their order does not matter.
    imgYdZdClickView.setOnClickListener(null);
    imgYdZdClickView = null;
    tvShopCartClickView.setOnClickListener(null);
    tvShopCartClickView = null;
    tvCollectClickView.setOnClickListener(null);
    tvCollectClickView = null;
    tvOpenMemberClickView.setOnClickListener(null);
    tvOpenMemberClickView = null;
    ryYdZdClickView.setOnClickListener(null);
    ryYdZdClickView = null;
  }
}
