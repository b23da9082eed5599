/*
 * Shows the about screen: getLayoutId supplies the layout, and initData starts one GET request for
 * the about content through EasyHttp, with this activity passed as the request's owner.
 */
package com.bravavan.lwmorelink.module.ui.activity.mine;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.module.api.setup.GywmApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * des   关于我们
 */
public final class AboutActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getAbout();
    }

    /**
     * Takes no parameters: GywmApi is sent as constructed, and the success callback receives the
     * payload as an untyped HttpData<Object>.
     */
    private void getAbout() {
        EasyHttp.get(this).api(new GywmApi()).request(new HttpCallback<HttpData<Object>>(this) {
            @Override
            public void onSucceed(HttpData<Object> result) {

            }

        });
    }
}
