/*
 * Assigns the three text views of an address row to the ViewHolder's fields, and nulls them again
 * on unbind, which may be called only once.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddressAdapter.ViewHolder target;

    public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'tvAddressDetails'", TextView.class);
    }

    @Override
    public void unbind() {
        AddressAdapter.ViewHolder target = this.target;
        // Throws on a second unbind rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserName = null;
        target.tvPhone = null;
        target.tvAddressDetails = null;
    }
}
