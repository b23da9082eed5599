/*
 * Connects twelve view fields of ReaderActivity to views looked up by id in the given source view.
 * Clicks on seven of them (img_play, back, img_share, img_eye_protection, img_hear, img_tp and
 * img_is_auto_play) go to the single handler onViewClicked, which receives the clicked view. Each
 * clickable view is also kept in a private field so unbind can detach its listener. unbind nulls
 * every activity field and can run only once. Required lookups throw when an id is missing or the
 * view is not of the expected type.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public class ReaderActivity_ViewBinding implements Unbinder {
  private ReaderActivity target;

  /**
   * One field per clickable view. unbind nulls the activity's fields before removing listeners, so
   * these private copies are the only way left to reach the views at that point.
   */
  private View viewImgPlay;

  private View viewBack;

  private View viewImgShare;

  private View viewImgEyeProtection;

  private View viewImgHear;

  private View viewImgTp;

  private View viewImgIsAutoPlay;

  public ReaderActivity_ViewBinding(ReaderActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReaderActivity_ViewBinding(final ReaderActivity target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    // Lookup and cast are split so the untyped view can receive the listener; castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    viewImgPlay = view;
    // All seven listeners call the same onViewClicked and pass in the clicked view. Debouncing
    // drops any click that arrives before the previous one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The containers and the page label take no clicks, so they use the single-step typed lookup.
    target.ryLeftControl = Utils.findRequiredViewAsType(source, R.id.ry_left_control, "field 'ryLeftControl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_eye_protection, "field 'imgEyeProtection' and method 'onViewClicked'");
    target.imgEyeProtection = Utils.castView(view, R.id.img_eye_protection, "field 'imgEyeProtection'", ImageView.class);
    viewImgEyeProtection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hear, "field 'imgHear' and method 'onViewClicked'");
    target.imgHear = Utils.castView(view, R.id.img_hear, "field 'imgHear'", ImageView.class);
    viewImgHear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tp, "field 'imgTp' and method 'onViewClicked'");
    target.imgTp = Utils.castView(view, R.id.img_tp, "field 'imgTp'", ImageView.class);
    viewImgTp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lyControl = Utils.findRequiredViewAsType(source, R.id.ly_control, "field 'lyControl'", LinearLayout.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.ryContent = Utils.findRequiredViewAsType(source, R.id.ry_content, "field 'ryContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_is_auto_play, "field 'imgIsAutoPlay' and method 'onViewClicked'");
    target.imgIsAutoPlay = Utils.castView(view, R.id.img_is_auto_play, "field 'imgIsAutoPlay'", ImageView.class);
    viewImgIsAutoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReaderActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.imgPlay = null;
    target.back = null;
    target.ryLeftControl = null;
    target.imgShare = null;
    target.imgEyeProtection = null;
    target.imgHear = null;
    target.imgTp = null;
    target.lyControl = null;
    target.tvPage = null;
    target.ryContent = null;
    target.imgIsAutoPlay = null;

    // For each stored clickable view, the listener is removed first, which breaks its reference to
    // the activity, and then the field is dropped.
    viewImgPlay.setOnClickListener(null);
    viewImgPlay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewImgEyeProtection.setOnClickListener(null);
    viewImgEyeProtection = null;
    viewImgHear.setOnClickListener(null);
    viewImgHear = null;
    viewImgTp.setOnClickListener(null);
    viewImgTp = null;
    viewImgIsAutoPlay.setOnClickListener(null);
    viewImgIsAutoPlay = null;
  }
}
