/*
 * Connects ApplyWithdrawalActivity's annotated fields to views found under a root view and sends
 * commit-button clicks to onViewClicked. unbind undoes both and may run only once.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.bar.TitleBar;

public class ApplyWithdrawalActivity_ViewBinding implements Unbinder
{
    private ApplyWithdrawalActivity target;
    private View btnRegisterCommitView;

    public ApplyWithdrawalActivity_ViewBinding(ApplyWithdrawalActivity target)
    {
        // With no root view given, the activity's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyWithdrawalActivity_ViewBinding(final ApplyWithdrawalActivity target, View source)
    {
        this.target = target;
        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvKyBalance = Utils.findRequiredViewAsType(source, R.id.tv_ky_balance, "field 'tvKyBalance'", TextView.class);
        // The view is first found untyped so it can be cast into the field and also kept in
        // btnRegisterCommitView, which is needed later to detach the listener.
        view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'btnRegisterCommit' and method 'onViewClicked'");
        target.btnRegisterCommit = Utils.castView(view, R.id.btn_register_commit, "field 'btnRegisterCommit'", AppCompatButton.class);
        btnRegisterCommitView = view;
        // The debouncing listener ignores extra clicks that arrive before it re-enables itself on
        // the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        ApplyWithdrawalActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
        target.tvTitle = null;
        target.tvKyBalance = null;
        target.btnRegisterCommit = null;

        // Removing the listener stops the button from calling back into the activity after its
        // fields are nulled.
        btnRegisterCommitView.setOnClickListener(null);
        btnRegisterCommitView = null;
    }
}
