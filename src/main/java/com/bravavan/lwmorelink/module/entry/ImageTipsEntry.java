/*
 * An avatar link, a name and an amount, all kept as Strings.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 滚动提示（头像、昵称、金额）
 */
public class ImageTipsEntry implements Serializable {

    private String imgUrl;
    private String name;
    /**
     * Kept as received text, so it can be shown without formatting.
     */
    private String money;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }
}
