/*
 * ButterKnife binding that fills the @BindView fields of HomeSearchActivity from a root view and
 * sends clicks on the delete-record icon to onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. unbind undoes the binding: it nulls each field, removes the
 * click listener and clears the target. A second unbind therefore throws IllegalStateException.
 */
package com.bravavan.lwmorelink.module.ui.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.flowlayout.TagFlowLayout;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.view.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View imgDelRecordView;

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.img_del_record, "field 'imgDelRecord' and method 'onViewClicked'");
    target.imgDelRecord = Utils.castView(view, R.id.img_del_record, "field 'imgDelRecord'", ImageView.class);
    imgDelRecordView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup finds and casts the view in one step. A missing id or a view of the wrong type
    // fails here, while the activity is created, rather than later on first use.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", WrapRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", ClearEditText.class);
    target.ryRecord = Utils.findRequiredViewAsType(source, R.id.ry_record, "field 'ryRecord'", RelativeLayout.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.searchRv, "field 'searchRv'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // target is also the "still bound" flag. It is cleared first, so any later call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDelRecord = null;
    target.tagFlowLayout = null;
    target.recyclerView = null;
    target.statusLayout = null;
    target.refresh = null;
    target.edContent = null;
    target.ryRecord = null;
    target.searchRv = null;

    // Removing the listener drops the listener's reference to the activity held through target.
    imgDelRecordView.setOnClickListener(null);
    imgDelRecordView = null;
  }
}
