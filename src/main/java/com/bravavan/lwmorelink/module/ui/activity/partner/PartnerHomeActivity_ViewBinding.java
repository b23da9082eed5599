/*
 * Connects PartnerHomeActivity's view fields to a view tree and sends clicks on seven of those
 * views to the activity's single onViewClicked method. Every listener passes the clicked View to
 * the same method, so onViewClicked has to branch on the view's id to tell the sources apart. Each
 * clickable view is also kept in a private field of this class, so unbind can detach its listener
 * after nulling the activity's fields. The constructors need the activity's layout to be in place,
 * and unbind may run only once.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.widget.MyImageView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.RoundAngleImageView;
import com.xj.marqueeview.MarqueeView;

public class PartnerHomeActivity_ViewBinding implements Unbinder {
  private PartnerHomeActivity target;

  /**
   * This field and the six below hold the clickable views themselves, apart from the activity's
   * fields, so unbind can still reach them after clearing target.
   */
  private View viewExtensionCount;

  private View viewWithdrawBtn;

  private View viewRealNameAuth;

  private View viewImgProduct;

  private View viewImgInvite;

  private View viewSettleRule;

  private View viewKfCenter;

  public PartnerHomeActivity_ViewBinding(PartnerHomeActivity target) {
    // Binds against the window's decor view, which holds these ids only once the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerHomeActivity_ViewBinding(final PartnerHomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found as a plain View, stored, given a listener,
    // then overwritten by the next one.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.titleOne = Utils.findRequiredViewAsType(source, R.id.title_one, "field 'titleOne'", TextView.class);
    target.titleTwo = Utils.findRequiredViewAsType(source, R.id.title_two, "field 'titleTwo'", TextView.class);
    target.titleThree = Utils.findRequiredViewAsType(source, R.id.title_three, "field 'titleThree'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    // The message names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.extension_count, "field 'extensionCount' and method 'onViewClicked'");
    target.extensionCount = Utils.castView(view, R.id.extension_count, "field 'extensionCount'", TextView.class);
    viewExtensionCount = view;
    // Debouncing drops a repeated click until the main thread re-enables clicks, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'orderCount'", TextView.class);
    target.balanceAmount = Utils.findRequiredViewAsType(source, R.id.balanceAmount, "field 'balanceAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawBtn, "field 'withdrawBtn' and method 'onViewClicked'");
    // castView throws an exception naming the field if the view found is not a SettingBar.
    target.withdrawBtn = Utils.castView(view, R.id.withdrawBtn, "field 'withdrawBtn'", SettingBar.class);
    viewWithdrawBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_auth, "field 'realNameAuth' and method 'onViewClicked'");
    target.realNameAuth = Utils.castView(view, R.id.real_name_auth, "field 'realNameAuth'", SettingBar.class);
    viewRealNameAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.balanceAmountLL = Utils.findRequiredViewAsType(source, R.id.balanceAmountLL, "field 'balanceAmountLL'", LinearLayout.class);
    target.withDrawAmountCard = Utils.findRequiredViewAsType(source, R.id.withDrawAmountCard, "field 'withDrawAmountCard'", CardView.class);
    view = Utils.findRequiredView(source, R.id.img_product, "field 'imgProduct' and method 'onViewClicked'");
    target.imgProduct = Utils.castView(view, R.id.img_product, "field 'imgProduct'", RoundAngleImageView.class);
    viewImgProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_invite, "field 'imgInvite' and method 'onViewClicked'");
    target.imgInvite = Utils.castView(view, R.id.img_invite, "field 'imgInvite'", RoundAngleImageView.class);
    viewImgInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imgSmallPoster is bound without a listener, so taps on it never reach onViewClicked.
    target.imgSmallPoster = Utils.findRequiredViewAsType(source, R.id.img_small_poster, "field 'imgSmallPoster'", MyImageView.class);
    view = Utils.findRequiredView(source, R.id.settle_rule, "field 'settleRule' and method 'onViewClicked'");
    target.settleRule = Utils.castView(view, R.id.settle_rule, "field 'settleRule'", SettingBar.class);
    viewSettleRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kf_center, "field 'kfCenter' and method 'onViewClicked'");
    target.kfCenter = Utils.castView(view, R.id.kf_center, "field 'kfCenter'", SettingBar.class);
    viewKfCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnSharePoster is likewise bound only as a field; any click handling for it has to be set up
    // by the activity.
    target.btnSharePoster = Utils.findRequiredViewAsType(source, R.id.btn_share_poster, "field 'btnSharePoster'", ShapeTextView.class);
    target.mvMultiText5 = Utils.findRequiredViewAsType(source, R.id.mv_multi_text5, "field 'mvMultiText5'", MarqueeView.class);
  }

  @Override
  public void unbind() {
    PartnerHomeActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released even if this binding object lives
    // on.
    target.title = null;
    target.titleOne = null;
    target.titleTwo = null;
    target.titleThree = null;
    target.totalPrice = null;
    target.extensionCount = null;
    target.orderCount = null;
    target.balanceAmount = null;
    target.withdrawBtn = null;
    target.realNameAuth = null;
    target.balanceAmountLL = null;
    target.withDrawAmountCard = null;
    target.imgProduct = null;
    target.imgInvite = null;
    target.imgSmallPoster = null;
    target.settleRule = null;
    target.kfCenter = null;
    target.btnSharePoster = null;
    target.mvMultiText5 = null;

    // Listeners are removed through the saved views, since the activity's fields were nulled
    // above; this breaks each anonymous listener's reference to the activity.
    viewExtensionCount.setOnClickListener(null);
    viewExtensionCount = null;
    viewWithdrawBtn.setOnClickListener(null);
    viewWithdrawBtn = null;
    viewRealNameAuth.setOnClickListener(null);
    viewRealNameAuth = null;
    viewImgProduct.setOnClickListener(null);
    viewImgProduct = null;
    viewImgInvite.setOnClickListener(null);
    viewImgInvite = null;
    viewSettleRule.setOnClickListener(null);
    viewSettleRule = null;
    viewKfCenter.setOnClickListener(null);
    viewKfCenter = null;
  }
}
