package com.bravavan.lwmorelink.module.ui.demo.fragment;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.app.AppFragment;

/**
 * Only named by HomeActivity.start(Context) as the page to open. It is not one of Home's pages,
 * so that start keeps the current page.
 */
public final class HomeFragment extends AppFragment<AppActivity> {

    @Override
    protected int getLayoutId() {
        return R.layout.widget_status_layout;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
