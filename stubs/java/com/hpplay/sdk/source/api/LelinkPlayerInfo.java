// Plain stand-in for the Lelink casting SDK (com.hpplay.sdk.source), not rebuilt: what to cast and where.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.bean.MediaAssetBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class LelinkPlayerInfo {

    private String mUrl;
    private int mType;
    private MediaAssetBean mMediaAsset;
    private LelinkServiceInfo mServiceInfo;

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    /** 101 audio, 102 video, 103 image. */
    public void setType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public void setMediaAsset(MediaAssetBean mediaAsset) {
        mMediaAsset = mediaAsset;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo serviceInfo) {
        mServiceInfo = serviceInfo;
    }

    public LelinkServiceInfo getLelinkServiceInfo() {
        return mServiceInfo;
    }
}
