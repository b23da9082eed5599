/*
 * Connects PictureBooksDetailsReadActivity's view fields to its layout and undoes the wiring in
 * unbind. Clicks on ryYdZd, imgYdZd, tvCollect, tvOpenMember and tvShopCart go to
 * onViewClicked(View). The constructor runs a chain of required lookups under one root view and
 * keeps each clickable view both in the activity's field and in a field here. unbind first nulls
 * the activity's twenty-two fields, then detaches the five listeners through those kept
 * references.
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
 * ButterKnife binding for PictureBooksDetailsReadActivity: its fields, and five views that report to onViewClicked.
 */
public final class PictureBooksDetailsReadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null to refuse a second
   * call.
   */
  private PictureBooksDetailsReadActivity target;

  /**
   * This field and the next four exist only so unbind can remove the click listeners; each points
   * at the same view the activity holds.
   */
  private View tvOpenMemberClickView;

  private View tvCollectClickView;

  private View tvShopCartClickView;

  private View imgYdZdClickView;

  private View ryYdZdClickView;

  /**
   * The search root is the window's decor view, which contains every view the activity inflated.
   */
  @UiThread
  public PictureBooksDetailsReadActivity_ViewBinding(PictureBooksDetailsReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class throws during binding. After
   * a successful bind, none of these fields is null until unbind.
   */
  @UiThread
  public PictureBooksDetailsReadActivity_ViewBinding(final PictureBooksDetailsReadActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundAngleImageView.class);
    target.ryCover = Utils.findRequiredViewAsType(source, R.id.ry_cover, "field 'ryCover'", RelativeLayout.class);
    // ryYdZd and imgYdZd, bound one after the other, both get a listener and both forward to the
    // same handler with their own view.
    view = Utils.findRequiredView(source, R.id.ry_yd_zd, "field 'ryYdZd' and method 'onViewClicked'");
    target.ryYdZd = Utils.castView(view, R.id.ry_yd_zd, "field 'ryYdZd'", RelativeLayout.class);
    ryYdZdClickView = view;
    // Debounced, so a rapid second tap on this or any other debounced view is dropped until the
    // main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed through so the single handler can distinguish the five sources.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_yd_zd, "field 'imgYdZd' and method 'onViewClicked'");
    target.imgYdZd = Utils.castView(view, R.id.img_yd_zd, "field 'imgYdZd'", ImageView.class);
    imgYdZdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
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
    // viewBg is bound as a plain View with findRequiredView and no cast, and it gets no listener.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.recyclerViewTips = Utils.findRequiredViewAsType(source, R.id.recycler_view_tips, "field 'recyclerViewTips'", RecyclerView.class);
    target.llMakeUp = Utils.findRequiredViewAsType(source, R.id.ll_make_up, "field 'llMakeUp'", LinearLayout.class);
    target.lyShadow = Utils.findRequiredViewAsType(source, R.id.ly_shadow, "field 'lyShadow'", ShadowLayout.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.titles, "field 'titles'", TextView.class);
    // tvYdZd is bound as a field only; no listener is set on it here.
    target.tvYdZd = Utils.findRequiredViewAsType(source, R.id.tv_yd_zd, "field 'tvYdZd'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", ShapeTextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", ShapeTextView.class);
    // The last of the five clickable views. Like the others, it is fetched once as a View and
    // cast, so the listener and the field share one instance.
    view = Utils.findRequiredView(source, R.id.tv_shop_cart, "field 'tvShopCart' and method 'onViewClicked'");
    target.tvShopCart = Utils.castView(view, R.id.tv_shop_cart, "field 'tvShopCart'", TextView.class);
    tvShopCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ryControl = Utils.findRequiredViewAsType(source, R.id.ry_control, "field 'ryControl'", RelativeLayout.class);
    target.ryTips = Utils.findRequiredViewAsType(source, R.id.ry_tips, "field 'ryTips'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target into a local and throws if an earlier unbind already cleared it, so
    // repeated calls fail fast and do not act on nulled fields.
    PictureBooksDetailsReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgPlay = null;
    target.imgCover = null;
    target.ryCover = null;
    target.ryYdZd = null;
    target.imgYdZd = null;
    target.tvShare = null;
    target.tvCollect = null;
    target.tvOpenMember = null;
    target.viewBg = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.recyclerViewTips = null;
    target.llMakeUp = null;
    target.lyShadow = null;
    target.titles = null;
    target.tvYdZd = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.tvShopCart = null;
    target.ryControl = null;
    target.ryTips = null;

    // Detaching the listeners releases their captured reference to the activity; the kept view
    // fields are nulled along with them.
    tvOpenMemberClickView.setOnClickListener(null);
    tvOpenMemberClickView = null;
    tvCollectClickView.setOnClickListener(null);
    tvCollectClickView = null;
    tvShopCartClickView.setOnClickListener(null);
    tvShopCartClickView = null;
    imgYdZdClickView.setOnClickListener(null);
    imgYdZdClickView = null;
    ryYdZdClickView.setOnClickListener(null);
    ryYdZdClickView = null;
  }
}
