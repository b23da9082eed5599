/*
 * Generated ButterKnife binder that copies four views from a root view into the activity's
 * @BindView fields and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as that root, and each lookup throws if its id is missing or the view has the wrong
 * type.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PictureBooksClassifyActivity_ViewBinding implements Unbinder {
  private PictureBooksClassifyActivity target;

  @UiThread
  public PictureBooksClassifyActivity_ViewBinding(PictureBooksClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureBooksClassifyActivity_ViewBinding(PictureBooksClassifyActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PictureBooksClassifyActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.statusLayout = null;
    target.refresh = null;
  }
}
