/*
 * Connects MyCommissionActivity's @BindView fields to a view tree and routes clicks on the
 * withdraw button to its onViewClicked method. Only btn_register_commit gets a listener, so its
 * View is kept in viewBtnRegisterCommit for unbind to detach.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class MyCommissionActivity_ViewBinding implements Unbinder {
  private MyCommissionActivity target;

  /**
   * Kept apart from target.btnRegisterCommit because unbind nulls that field before it removes the
   * listener.
   */
  private View viewBtnRegisterCommit;

  public MyCommissionActivity_ViewBinding(MyCommissionActivity target) {
    // Uses the decor view, so the activity's layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyCommissionActivity_ViewBinding(final MyCommissionActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    // The message names both the field and the method, because a missing id breaks both bindings.
    view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'btnRegisterCommit' and method 'onViewClicked'");
    target.btnRegisterCommit = Utils.castView(view, R.id.btn_register_commit, "field 'btnRegisterCommit'", AppCompatButton.class);
    viewBtnRegisterCommit = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.extractCash = Utils.findRequiredViewAsType(source, R.id.extractCash, "field 'extractCash'", TextView.class);
    target.frozenPrice = Utils.findRequiredViewAsType(source, R.id.frozenPrice, "field 'frozenPrice'", TextView.class);
    target.waitQuota = Utils.findRequiredViewAsType(source, R.id.waitQuota, "field 'waitQuota'", TextView.class);
    target.wdyjPrice = Utils.findRequiredViewAsType(source, R.id.wdyjPrice, "field 'wdyjPrice'", TextView.class);
    target.imgTips = Utils.findRequiredViewAsType(source, R.id.img_tips, "field 'imgTips'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCommissionActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvTitleOne = null;
    target.tvTitleTwo = null;
    target.btnRegisterCommit = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.extractCash = null;
    target.frozenPrice = null;
    target.waitQuota = null;
    target.wdyjPrice = null;
    target.imgTips = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the
    // button would otherwise keep.
    viewBtnRegisterCommit.setOnClickListener(null);
    viewBtnRegisterCommit = null;
  }
}
