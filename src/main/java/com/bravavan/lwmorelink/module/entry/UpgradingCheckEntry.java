/*
 * Holds the result of a version check: the upgrade type code, version number text, cover image,
 * remark text and download URL, all read-only.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 版本更新，upgradeType 0 可选更新
 */
public class UpgradingCheckEntry implements Serializable {

    private int upgradeType;
    private String versionNum;
    private String coverImg;
    private String remark;
    private String url;

    public int getUpgradeType() {
        return upgradeType;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }
}
