/*
 * Casts a media URL to a chosen Lelink receiver: start packs the receiver and URL into the intent,
 * initView reads them back and shows the receiver's name, initData begins playback, and onDestroy
 * ends browsing, playback and the connection. The intent keys "info" and "url" link start to
 * initView, so both must change together.
 */
package com.bravavan.lwmorelink.module.ui.activity.common;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.hjq.shape.view.ShapeTextView;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.MediaAssetBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class ProjectionScreenActivity extends AppActivity {

    private TextView tvDevice, tvStatusText;
    private ShapeTextView tvTcTp;

    private LelinkServiceInfo info;
    private String url;

    public static void start(Context activity, LelinkServiceInfo info, String url) {
        Intent intent = new Intent(activity, ProjectionScreenActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projection_screen;
    }

    @Override
    protected void initView() {
        info = getIntent().getParcelableExtra("info");
        url = getIntent().getStringExtra("url");

        tvDevice = findViewById(R.id.tv_device);
        tvStatusText = findViewById(R.id.tv_status_text);
        tvTcTp = findViewById(R.id.tv_tc_tp);
        tvTcTp.setOnClickListener(view -> finish());
        tvDevice.setText(info.getName());
    }

    @Override
    protected void initData() {
        // Type 102 is handed to the SDK unchanged as the media type of this cast.
        startPlay(url, 102);
    }

    private void startPlay(String url, int type) {
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setUrl(url);
        lelinkPlayerInfo.setType(type);
        // An empty MediaAssetBean is attached; no asset fields are set here.
        lelinkPlayerInfo.setMediaAsset(new MediaAssetBean());
        lelinkPlayerInfo.setLelinkServiceInfo(this.info);
        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);
    }

    private void signOut() {
        // 结束浏览
        LelinkSourceSDK.getInstance().stopBrowse();
        // 结束播放
        LelinkSourceSDK.getInstance().stopPlay();
        // 结束连接
        LelinkSourceSDK.getInstance().disconnect(info);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown runs whenever the screen is destroyed, so leaving through the close button,
        // which calls finish, also ends the session through signOut.
        signOut();
    }
}
