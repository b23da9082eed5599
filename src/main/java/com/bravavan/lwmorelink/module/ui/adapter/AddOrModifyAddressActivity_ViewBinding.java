/*
 * Binds the address form's views to the activity's fields and routes clicks on the area text,
 * default switch and submit button to onViewClicked. The constructor looks up each required view
 * by id, checks its type and assigns it, keeping the three clickable views for later. unbind
 * clears the fields, detaches those listeners and may run only once.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SwitchButton;

public class AddOrModifyAddressActivity_ViewBinding implements Unbinder {
    private AddOrModifyAddressActivity target;

    private View tvAreaClickView;
    private View switchDefaultClickView;
    private View commitClickView;

    public AddOrModifyAddressActivity_ViewBinding(AddOrModifyAddressActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public AddOrModifyAddressActivity_ViewBinding(AddOrModifyAddressActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has a
        // different type, and names the field in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.edUser = Utils.findRequiredViewAsType(source, R.id.ed_user, "field 'edUser'", ClearEditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", ClearEditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        // Clickable views are kept so that unbind can remove their listeners.
        tvAreaClickView = view;
        // All three debounced listeners call onViewClicked, which decides what to do by the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.is_switch_default, "field 'isSwitchDefault' and method 'onViewClicked'");
        target.isSwitchDefault = Utils.castView(view, R.id.is_switch_default, "field 'isSwitchDefault'", SwitchButton.class);
        switchDefaultClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'btnRegisterCommit' and method 'onViewClicked'");
        target.btnRegisterCommit = Utils.castView(view, R.id.btn_register_commit, "field 'btnRegisterCommit'", AppCompatButton.class);
        commitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddOrModifyAddressActivity target = this.target;
        // A second unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.edUser = null;
        target.edPhone = null;
        target.tvArea = null;
        target.edAddress = null;
        target.isSwitchDefault = null;
        target.btnRegisterCommit = null;

        // Removing the listeners drops their references to the activity.
        tvAreaClickView.setOnClickListener(null);
        tvAreaClickView = null;
        switchDefaultClickView.setOnClickListener(null);
        switchDefaultClickView = null;
        commitClickView.setOnClickListener(null);
        commitClickView = null;
    }
}
