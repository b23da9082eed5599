/*
 * Connects the ten @BindView fields of PictureBooksDetailsVideoActivity to views found by id, and
 * wires the open-member button to onViewClicked; unbind undoes both. Every lookup uses the
 * required variant, so a missing id or a view of the wrong type throws instead of leaving a field
 * null.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.RoundAngleImageView;

public class PictureBooksDetailsVideoActivity_ViewBinding implements Unbinder {
  private PictureBooksDetailsVideoActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after that field
   * is nulled.
   */
  private View viewTvOpenMember;

  public PictureBooksDetailsVideoActivity_ViewBinding(PictureBooksDetailsVideoActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PictureBooksDetailsVideoActivity_ViewBinding(final PictureBooksDetailsVideoActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.recyclerViewTips = Utils.findRequiredViewAsType(source, R.id.recycler_view_tips, "field 'recyclerViewTips'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_open_member, "field 'tvOpenMember' and method 'onViewClicked'");
    target.tvOpenMember = Utils.castView(view, R.id.tv_open_member, "field 'tvOpenMember'", TextView.class);
    viewTvOpenMember = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a quick double tap opens the membership screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.ryControl = Utils.findRequiredViewAsType(source, R.id.ry_control, "field 'ryControl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PictureBooksDetailsVideoActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgCover = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.recyclerViewTips = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvOpenMember = null;
    target.tvCollect = null;
    target.ryControl = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener holds through the captured target.
    viewTvOpenMember.setOnClickListener(null);
    viewTvOpenMember = null;
  }
}
