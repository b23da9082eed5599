/*
 * Connects the picture-book reader's fields to views in its layout and routes clicks on five of
 * them to onViewClicked. The constructor looks up each view by id, casts it into the matching
 * activity field, and attaches a click listener where a click handler is declared. unbind then
 * clears the fields and detaches those listeners, and calling it a second time throws.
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

public class ReadingTryPictureBooksActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks the bindings as released.
   */
  private ReadingTryPictureBooksActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity fields
   * are cleared.
   */
  private View imgPlayView;

  private View backView;

  private View imgShareView;

  private View imgHearView;

  private View imgEyeProtectionView;

  public ReadingTryPictureBooksActivity_ViewBinding(ReadingTryPictureBooksActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ReadingTryPictureBooksActivity_ViewBinding(final ReadingTryPictureBooksActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the given field if the id is absent, so
    // every bound id must exist in the layout.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to the
    // activity's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hear, "field 'imgHear' and method 'onViewClicked'");
    target.imgHear = Utils.castView(view, R.id.img_hear, "field 'imgHear'", ImageView.class);
    imgHearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up, cast and stored.
    target.lyControl = Utils.findRequiredViewAsType(source, R.id.ly_control, "field 'lyControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_eye_protection, "field 'imgEyeProtection' and method 'onViewClicked'");
    target.imgEyeProtection = Utils.castView(view, R.id.img_eye_protection, "field 'imgEyeProtection'", ImageView.class);
    imgEyeProtectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ryLeftControl = Utils.findRequiredViewAsType(source, R.id.ry_left_control, "field 'ryLeftControl'", RelativeLayout.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.ryContent = Utils.findRequiredViewAsType(source, R.id.ry_content, "field 'ryContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReadingTryPictureBooksActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.imgPlay = null;
    target.back = null;
    target.imgShare = null;
    target.imgHear = null;
    target.lyControl = null;
    target.imgEyeProtection = null;
    target.ryLeftControl = null;
    target.tvPage = null;
    target.ryContent = null;

    // Listeners are detached so the views stop calling into the activity once it is released.
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    backView.setOnClickListener(null);
    backView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgHearView.setOnClickListener(null);
    imgHearView = null;
    imgEyeProtectionView.setOnClickListener(null);
    imgEyeProtectionView = null;
  }
}
