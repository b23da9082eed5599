/*
 * Assigns BindAlipayActivity's input and commit button from a root view and nulls them on unbind.
 * It installs no click listener, because the activity sets its own in initView.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.widget.view.ClearEditText;

public final class BindAlipayActivity_ViewBinding implements Unbinder
{
    private BindAlipayActivity target;

    public BindAlipayActivity_ViewBinding(BindAlipayActivity target)
    {
        // With no root view given, the decor view is searched, so the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BindAlipayActivity_ViewBinding(BindAlipayActivity target, View source)
    {
        this.target = target;
        // A missing id or a view of another type throws here instead of leaving the field null.
        target.bindAccountInput = Utils.findRequiredViewAsType(source, R.id.bindAccountInput, "field 'bindAccountInput'", ClearEditText.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", AppCompatButton.class);
    }

    @Override
    public void unbind()
    {
        BindAlipayActivity target = this.target;
        // Unbinding twice throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.bindAccountInput = null;
        target.btnCommit = null;
    }
}
