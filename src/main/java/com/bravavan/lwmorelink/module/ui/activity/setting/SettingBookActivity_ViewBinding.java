/*
 * Connects SettingBookActivity to its layout. The constructor finds each of the nine rows by id,
 * casts it to SettingBar, stores it in the matching activity field and gives it a debouncing click
 * listener that forwards to onViewClicked. Every bound view is also kept in a field here so that
 * unbind can later detach its listener. unbind clears the target, the activity's view fields and
 * the listeners, and a second call throws.
 */
package com.bravavan.lwmorelink.module.ui.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.widget.layout.SettingBar;

public class SettingBookActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value marks the bindings as already cleared.
     */
    private SettingBookActivity target;

    /**
     * These fields are kept only so unbind can remove the listener from each row; the activity's
     * own fields are nulled separately.
     */
    private View myInfoClickView;
    private View myAddressClickView;
    private View exchangeCodeClickView;
    private View securityClickView;
    private View sbSettingCacheClickView;
    private View sbVersionClickView;
    private View sbSettingExitClickView;
    private View xy1ClickView;
    private View xy2ClickView;

    /**
     * Uses the activity window's decor view as the search root, so the activity's content view
     * must already be set when this runs.
     */
    public SettingBookActivity_ViewBinding(SettingBookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is looked up; target is final because each anonymous
     * listener captures it.
     */
    public SettingBookActivity_ViewBinding(final SettingBookActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, findRequiredView throws an IllegalStateException that names the
        // field and method from this description, so a layout missing any of these rows fails at
        // bind time instead of later.
        view = Utils.findRequiredView(source, R.id.myInfo, "field 'myInfo' and method 'onViewClicked'");
        // castView throws if the view found is not a SettingBar, using the same description in its
        // message.
        target.myInfo = Utils.castView(view, R.id.myInfo, "field 'myInfo'", SettingBar.class);
        myInfoClickView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has handled the current one, which keeps a double tap from opening two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view itself, so the activity's switch on its id can pick the
                // row.
                target.onViewClicked(clicked);
            }
        });
        // The same find, cast, store and listen steps repeat for each remaining row; only the id,
        // the field and the description change.
        view = Utils.findRequiredView(source, R.id.myAddress, "field 'myAddress' and method 'onViewClicked'");
        target.myAddress = Utils.castView(view, R.id.myAddress, "field 'myAddress'", SettingBar.class);
        myAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.exchangeCode, "field 'exchangeCode' and method 'onViewClicked'");
        target.exchangeCode = Utils.castView(view, R.id.exchangeCode, "field 'exchangeCode'", SettingBar.class);
        exchangeCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.security, "field 'security' and method 'onViewClicked'");
        target.security = Utils.castView(view, R.id.security, "field 'security'", SettingBar.class);
        securityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_setting_cache, "field 'sbSettingCache' and method 'onViewClicked'");
        target.sbSettingCache = Utils.castView(view, R.id.sb_setting_cache, "field 'sbSettingCache'", SettingBar.class);
        sbSettingCacheClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_version, "field 'sbVersion' and method 'onViewClicked'");
        target.sbVersion = Utils.castView(view, R.id.sb_version, "field 'sbVersion'", SettingBar.class);
        sbVersionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_setting_exit, "field 'sbSettingExit' and method 'onViewClicked'");
        target.sbSettingExit = Utils.castView(view, R.id.sb_setting_exit, "field 'sbSettingExit'", SettingBar.class);
        sbSettingExitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The two agreement rows are bound the same way and reach the same handler, which tells
        // them apart only by id.
        view = Utils.findRequiredView(source, R.id.xy_1, "field 'xy1' and method 'onViewClicked'");
        target.xy1 = Utils.castView(view, R.id.xy_1, "field 'xy1'", SettingBar.class);
        xy1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.xy_2, "field 'xy2' and method 'onViewClicked'");
        target.xy2 = Utils.castView(view, R.id.xy_2, "field 'xy2'", SettingBar.class);
        xy2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local so the field can be cleared before the activity's fields are reset.
        SettingBookActivity target = this.target;
        // A second unbind finds target null and throws here instead of touching state that is
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the row views.
        target.myInfo = null;
        target.myAddress = null;
        target.exchangeCode = null;
        target.security = null;
        target.sbSettingCache = null;
        target.sbVersion = null;
        target.sbSettingExit = null;
        target.xy1 = null;
        target.xy2 = null;

        // Removing each listener releases the anonymous class that captures target, so the views
        // no longer hold a path back to the activity.
        myInfoClickView.setOnClickListener(null);
        myInfoClickView = null;
        myAddressClickView.setOnClickListener(null);
        myAddressClickView = null;
        exchangeCodeClickView.setOnClickListener(null);
        exchangeCodeClickView = null;
        securityClickView.setOnClickListener(null);
        securityClickView = null;
        sbSettingCacheClickView.setOnClickListener(null);
        sbSettingCacheClickView = null;
        sbVersionClickView.setOnClickListener(null);
        sbVersionClickView = null;
        sbSettingExitClickView.setOnClickListener(null);
        sbSettingExitClickView = null;
        xy1ClickView.setOnClickListener(null);
        xy1ClickView = null;
        xy2ClickView.setOnClickListener(null);
        xy2ClickView = null;
    }

}
