/*
 * Connects WithdrawWaysActivity to its layout: the constructor finds each required view by id,
 * casts it into the matching activity field and gives the six clickable views listeners that
 * forward to onViewClicked. It keeps its own references to those six views so unbind can remove
 * their listeners after clearing the activity's fields. Binding must happen once per activity, and
 * unbind can be called only once.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public final class WithdrawWaysActivity_ViewBinding implements Unbinder {
    private WithdrawWaysActivity target;

    private View viewWechatSelect;

    private View viewAlipaySelect;

    private View viewBankSelect;

    private View viewBankSelectChange;

    private View viewAlipaySelectChange;

    private View viewAuthSubmit;

    /**
     * Binds against the window's decor view, so the activity's content must be set before this
     * runs or the lookups fail.
     */
    public WithdrawWaysActivity_ViewBinding(WithdrawWaysActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an IllegalStateException that names the field if the id is missing from
     * source, so a layout change that drops a view fails here, not later.
     */
    public WithdrawWaysActivity_ViewBinding(final WithdrawWaysActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched as plain views first, kept in a private field for unbind,
        // then cast to the field's type, which throws if the layout uses a different widget class.
        view = Utils.findRequiredView(source, R.id.wechatSelect, "field 'wechatSelect' and method 'onViewClicked'");
        target.wechatSelect = Utils.castView(view, R.id.wechatSelect, "field 'wechatSelect'", RelativeLayout.class);
        viewWechatSelect = view;
        // The debouncing listener drops a click that arrives while an earlier click from such a
        // listener is still being handled, which keeps a double tap on submit from sending two
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Title layouts take no listener, so they are found and cast in one step.
        target.wechatSelectTitle = Utils.findRequiredViewAsType(source, R.id.wechatSelectTitle, "field 'wechatSelectTitle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.alipaySelect, "field 'alipaySelect' and method 'onViewClicked'");
        target.alipaySelect = Utils.castView(view, R.id.alipaySelect, "field 'alipaySelect'", RelativeLayout.class);
        viewAlipaySelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.alipaySelectTitle = Utils.findRequiredViewAsType(source, R.id.alipaySelectTitle, "field 'alipaySelectTitle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bankSelect, "field 'bankSelect' and method 'onViewClicked'");
        target.bankSelect = Utils.castView(view, R.id.bankSelect, "field 'bankSelect'", RelativeLayout.class);
        viewBankSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bankSelectTitle = Utils.findRequiredViewAsType(source, R.id.bankSelectTitle, "field 'bankSelectTitle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bankSelectChange, "field 'bankSelectChange' and method 'onViewClicked'");
        target.bankSelectChange = Utils.castView(view, R.id.bankSelectChange, "field 'bankSelectChange'", TextView.class);
        viewBankSelectChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.alipaySelectChange, "field 'alipaySelectChange' and method 'onViewClicked'");
        target.alipaySelectChange = Utils.castView(view, R.id.alipaySelectChange, "field 'alipaySelectChange'", TextView.class);
        viewAlipaySelectChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The info texts, amount input and total price are also bound without listeners; the
        // activity reads and writes them directly.
        target.alipayInfo = Utils.findRequiredViewAsType(source, R.id.alipayInfo, "field 'alipayInfo'", TextView.class);
        target.bankInfo = Utils.findRequiredViewAsType(source, R.id.bankInfo, "field 'bankInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.auth_submit, "field 'authSubmit' and method 'onViewClicked'");
        target.authSubmit = Utils.castView(view, R.id.auth_submit, "field 'authSubmit'", TextView.class);
        viewAuthSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.withDrawAmount = Utils.findRequiredViewAsType(source, R.id.withDrawAmount, "field 'withDrawAmount'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    }

    /**
     * Clears the activity's fields and then the listeners, so the views stop holding the activity
     * through their listener objects.
     */
    @Override
    public void unbind() {
        WithdrawWaysActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wechatSelect = null;
        target.wechatSelectTitle = null;
        target.alipaySelect = null;
        target.alipaySelectTitle = null;
        target.bankSelect = null;
        target.bankSelectTitle = null;
        target.bankSelectChange = null;
        target.alipaySelectChange = null;
        target.alipayInfo = null;
        target.bankInfo = null;
        target.authSubmit = null;
        target.withDrawAmount = null;
        target.totalPrice = null;

        // Uses the kept view references, since the activity's fields were just set to null and can
        // no longer reach these views.
        viewWechatSelect.setOnClickListener(null);
        viewWechatSelect = null;
        viewAlipaySelect.setOnClickListener(null);
        viewAlipaySelect = null;
        viewBankSelect.setOnClickListener(null);
        viewBankSelect = null;
        viewBankSelectChange.setOnClickListener(null);
        viewBankSelectChange = null;
        viewAlipaySelectChange.setOnClickListener(null);
        viewAlipaySelectChange = null;
        viewAuthSubmit.setOnClickListener(null);
        viewAuthSubmit = null;
    }
}
