/*
 * Describes one membership product offered for purchase: server-side id, titles, price text and
 * image. Price is kept as a string. select is the only mutable field; it starts false and lets a
 * list mark one product as chosen.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 会员商品
 */
public class MemberListResp implements Serializable {

    private String id;
    private String title;
    private String subTitle;
    private String price;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPrice() {
        return price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
