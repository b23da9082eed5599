/*
 * Fills ShareActivity's view fields from a root view and sends clicks on the share-friend and
 * generate-poster text views to onViewClicked; unbind undoes both. Every lookup is required, so a
 * missing id or a wrong view type fails with the given field description. The one-argument
 * constructor searches the window's decor view, so the content view must already be set.
 */
package com.bravavan.lwmorelink.module.ui.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.CircleImageView;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target fields are cleared.
   */
  private View tvShareFriendView;

  private View tvGeneratePosterView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_share_friend, "field 'tvShareFriend' and method 'onViewClicked'");
    target.tvShareFriend = Utils.castView(view, R.id.tv_share_friend, "field 'tvShareFriend'", TextView.class);
    tvShareFriendView = view;
    // Rapid repeat clicks are debounced; both views call the same onViewClicked, which receives
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_generate_poster, "field 'tvGeneratePoster' and method 'onViewClicked'");
    target.tvGeneratePoster = Utils.castView(view, R.id.tv_generate_poster, "field 'tvGeneratePoster'", TextView.class);
    tvGeneratePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.userHead = null;
    target.tvNickName = null;
    target.tvShareFriend = null;
    target.tvGeneratePoster = null;
    target.imgCover = null;
    target.cardView = null;
    target.recyclerView = null;

    // Removing the listeners drops their references to the activity.
    tvShareFriendView.setOnClickListener(null);
    tvShareFriendView = null;
    tvGeneratePosterView.setOnClickListener(null);
    tvGeneratePosterView = null;
  }
}
