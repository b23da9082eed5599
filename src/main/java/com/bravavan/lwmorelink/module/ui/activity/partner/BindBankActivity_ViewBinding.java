/*
 * Assigns BindBankActivity's input and commit button from a root view and nulls them on unbind. It
 * adds no click listener, because the activity wires its own in initView.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.widget.view.ClearEditText;

public final class BindBankActivity_ViewBinding implements Unbinder
{
    private BindBankActivity target;

    public BindBankActivity_ViewBinding(BindBankActivity target)
    {
        // Without a root view, the decor view is searched, so the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BindBankActivity_ViewBinding(BindBankActivity target, View source)
    {
        this.target = target;
        // A missing id or a view of the wrong type throws here rather than leaving a null field.
        target.bindAccountInput = Utils.findRequiredViewAsType(source, R.id.bindAccountInput, "field 'bindAccountInput'", ClearEditText.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", AppCompatButton.class);
    }

    @Override
    public void unbind()
    {
        BindBankActivity target = this.target;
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
