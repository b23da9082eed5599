package com.bravavan.lwmorelink.module.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.CircleImageView;
import com.hjq.widget.view.SubmitButton;

/**
 * Finds the views of AccountDataActivity, stores them in its fields and routes their clicks to
 * onViewClicked. unbind undoes both.
 */
public class AccountDataActivity_ViewBinding implements Unbinder {
  private AccountDataActivity target;

  private View view7f0804da;

  private View view7f0801c6;

  private View view7f0801c7;

  private View view7f0801c3;

  private View view7f0801c4;

  private View view7f0801c1;

  private View view7f0800ae;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  @UiThread
  public AccountDataActivity_ViewBinding(AccountDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDataActivity_ViewBinding(final AccountDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and the typed lookups throw when an id is absent from the layout or the
    // view has another type. A layout change that drops or retypes one of these views fails here
    // at once.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onViewClicked'");
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", CircleImageView.class);
    // Each view7f... field keeps its view only so unbind can detach the listener later.
    view7f0804da = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap starts one request or
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_user_head, "field 'itemUserHead' and method 'onViewClicked'");
    target.itemUserHead = Utils.castView(view, R.id.item_user_head, "field 'itemUserHead'", SettingBar.class);
    view7f0801c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_user_id, "field 'itemUserId' and method 'onViewClicked'");
    target.itemUserId = Utils.castView(view, R.id.item_user_id, "field 'itemUserId'", SettingBar.class);
    view7f0801c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nick_name, "field 'itemNickName' and method 'onViewClicked'");
    target.itemNickName = Utils.castView(view, R.id.item_nick_name, "field 'itemNickName'", SettingBar.class);
    view7f0801c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_sex, "field 'itemSex' and method 'onViewClicked'");
    target.itemSex = Utils.castView(view, R.id.item_sex, "field 'itemSex'", SettingBar.class);
    view7f0801c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_birthday, "field 'itemBirthday' and method 'onViewClicked'");
    target.itemBirthday = Utils.castView(view, R.id.item_birthday, "field 'itemBirthday'", SettingBar.class);
    view7f0801c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'btnRegisterCommit' and method 'onViewClicked'");
    target.btnRegisterCommit = Utils.castView(view, R.id.btn_register_commit, "field 'btnRegisterCommit'", SubmitButton.class);
    view7f0800ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDataActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.userHead = null;
    target.itemUserHead = null;
    target.itemUserId = null;
    target.itemNickName = null;
    target.itemSex = null;
    target.itemBirthday = null;
    target.btnRegisterCommit = null;

    // Listeners are removed so these views no longer hold the activity.
    view7f0804da.setOnClickListener(null);
    view7f0804da = null;
    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
    view7f0801c7.setOnClickListener(null);
    view7f0801c7 = null;
    view7f0801c3.setOnClickListener(null);
    view7f0801c3 = null;
    view7f0801c4.setOnClickListener(null);
    view7f0801c4 = null;
    view7f0801c1.setOnClickListener(null);
    view7f0801c1 = null;
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
  }
}
