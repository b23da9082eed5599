/*
 * Finds tab_layout and view_pager under a root view and stores them in the activity's fields.
 * unbind() nulls both fields and can be called only once.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.google.android.material.tabs.TabLayout;

public class BookOrderActivity_ViewBinding implements Unbinder {
  private BookOrderActivity target;

  public BookOrderActivity_ViewBinding(BookOrderActivity target) {
    // Searches from the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BookOrderActivity_ViewBinding(BookOrderActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BookOrderActivity target = this.target;
    // A second unbind() throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
