/*
 * Connects AccountDataActivity to its layout. The constructor looks up each required view by id
 * under a root view, casts it to the field's type and stores it on the activity. For the seven
 * clickable ids it also installs a debouncing listener that calls onViewClicked. unbind reverses
 * this once, nulling the activity's fields and removing every listener; a second call throws.
 */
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

public class AccountDataActivity_ViewBinding implements Unbinder {
  private AccountDataActivity target;

  private View userHeadClickView;

  private View itemUserHeadClickView;

  private View itemUserIdClickView;

  private View itemNickNameClickView;

  private View itemSexClickView;

  private View itemBirthdayClickView;

  private View btnRegisterCommitClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  @UiThread
  public AccountDataActivity_ViewBinding(AccountDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type stops binding with an error
   * naming the field, so layout ids and field types must match.
   */
  @UiThread
  public AccountDataActivity_ViewBinding(final AccountDataActivity target, View source) {
    this.target = target;

    View view;
    // title is only bound and gets no click listener, which is why it has no ...ClickView field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onViewClicked'");
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", CircleImageView.class);
    // Each ...ClickView field keeps its view only so unbind can detach the listener later.
    userHeadClickView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending,
    // which cuts down repeated taps; all seven views call the same onViewClicked, which tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_user_head, "field 'itemUserHead' and method 'onViewClicked'");
    target.itemUserHead = Utils.castView(view, R.id.item_user_head, "field 'itemUserHead'", SettingBar.class);
    itemUserHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_user_id, "field 'itemUserId' and method 'onViewClicked'");
    target.itemUserId = Utils.castView(view, R.id.item_user_id, "field 'itemUserId'", SettingBar.class);
    itemUserIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nick_name, "field 'itemNickName' and method 'onViewClicked'");
    target.itemNickName = Utils.castView(view, R.id.item_nick_name, "field 'itemNickName'", SettingBar.class);
    itemNickNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_sex, "field 'itemSex' and method 'onViewClicked'");
    target.itemSex = Utils.castView(view, R.id.item_sex, "field 'itemSex'", SettingBar.class);
    itemSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_birthday, "field 'itemBirthday' and method 'onViewClicked'");
    target.itemBirthday = Utils.castView(view, R.id.item_birthday, "field 'itemBirthday'", SettingBar.class);
    itemBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'btnRegisterCommit' and method 'onViewClicked'");
    target.btnRegisterCommit = Utils.castView(view, R.id.btn_register_commit, "field 'btnRegisterCommit'", SubmitButton.class);
    btnRegisterCommitClickView = view;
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
    // target doubles as the bound flag: it is cleared first, so a second unbind throws instead of
    // touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields read null, so nothing in it may use them once unbind
    // has run.
    target.title = null;
    target.userHead = null;
    target.itemUserHead = null;
    target.itemUserId = null;
    target.itemNickName = null;
    target.itemSex = null;
    target.itemBirthday = null;
    target.btnRegisterCommit = null;

    // Removing each listener stops a late click from calling onViewClicked on an activity whose
    // fields are already cleared.
    userHeadClickView.setOnClickListener(null);
    userHeadClickView = null;
    itemUserHeadClickView.setOnClickListener(null);
    itemUserHeadClickView = null;
    itemUserIdClickView.setOnClickListener(null);
    itemUserIdClickView = null;
    itemNickNameClickView.setOnClickListener(null);
    itemNickNameClickView = null;
    itemSexClickView.setOnClickListener(null);
    itemSexClickView = null;
    itemBirthdayClickView.setOnClickListener(null);
    itemBirthdayClickView = null;
    btnRegisterCommitClickView.setOnClickListener(null);
    btnRegisterCommitClickView = null;
  }
}
