/*
 * Fills AudioClassifyActivity's four @BindView fields (title bar, recycler, status layout, refresh
 * layout) and clears them again on unbind. The one-argument constructor searches the activity
 * window's decor view. The two-argument form searches any given root view.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AudioClassifyActivity_ViewBinding implements Unbinder {
  private AudioClassifyActivity target;

  @UiThread
  public AudioClassifyActivity_ViewBinding(AudioClassifyActivity target) {
    // Uses the decor view as the search root, so it finds any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioClassifyActivity_ViewBinding(AudioClassifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioClassifyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference before nulling the fields, so this binder no longer holds the activity.
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.statusLayout = null;
    target.refresh = null;
  }
}
