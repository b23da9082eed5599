/*
 * Finds the profile screen's seven views under a root view and stores them in the activity's
 * fields. Four of them, the two sex rows, the date label and the commit button, get debounced
 * listeners. Each listener passes the tapped view to onViewClicked(View), which chooses the action
 * by the view's id. unbind() nulls the fields and removes the four listeners. It may be called
 * only once.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.SubmitButton;

public class BasicDataActivity_ViewBinding implements Unbinder {
  private BasicDataActivity target;

  /**
   * The four click views are kept apart from the target fields, because unbind() clears the fields
   * before it detaches the listeners.
   */
  private View tvTimeClickView;

  private View ryBoyClickView;

  private View btnRegisterCommitClickView;

  private View ryGirlClickView;

  public BasicDataActivity_ViewBinding(BasicDataActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public BasicDataActivity_ViewBinding(BasicDataActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.imgSelectOne = Utils.findRequiredViewAsType(source, R.id.img_select_one, "field 'imgSelectOne'", ImageView.class);
    // One lookup supplies both the ryBoy field and the view that gets the listener.
    view = Utils.findRequiredView(source, R.id.ry_boy, "field 'ryBoy' and method 'onViewClicked'");
    target.ryBoy = Utils.castView(view, R.id.ry_boy, "field 'ryBoy'", RelativeLayout.class);
    ryBoyClickView = view;
    // Passing clickedView lets the shared handler branch on its id. The debounce drops quick
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Lookups do not depend on each other, so the order in which fields are bound does not matter.
    target.imgSelectTwo = Utils.findRequiredViewAsType(source, R.id.img_select_two, "field 'imgSelectTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The commit button also goes through onViewClicked(). That handler checks the birth date
    // before any request is sent.
    view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'btnRegisterCommit' and method 'onViewClicked'");
    target.btnRegisterCommit = Utils.castView(view, R.id.btn_register_commit, "field 'btnRegisterCommit'", SubmitButton.class);
    btnRegisterCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_girl, "field 'ryGirl' and method 'onViewClicked'");
    target.ryGirl = Utils.castView(view, R.id.ry_girl, "field 'ryGirl'", RelativeLayout.class);
    ryGirlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BasicDataActivity target = this.target;
    // A second unbind() throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgSelectOne = null;
    target.ryBoy = null;
    target.imgSelectTwo = null;
    target.tvTime = null;
    target.btnRegisterCommit = null;
    target.ryGirl = null;

    // Detaching each listener drops its captured reference to the activity.
    ryBoyClickView.setOnClickListener(null);
    ryBoyClickView = null;
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
    btnRegisterCommitClickView.setOnClickListener(null);
    btnRegisterCommitClickView = null;
    ryGirlClickView.setOnClickListener(null);
    ryGirlClickView = null;
  }
}
