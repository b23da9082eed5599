/*
 * Holds one book line of a picture-book order. Every field, including price and buyCount, is a
 * string with its own setter, so callers must parse them before doing arithmetic. OrderBookEntry
 * holds a list of these in bookOrderItemList.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 绘本订单中的一本书
 */
public class OrderBookDetailEntry implements Serializable {

    private String title;
    private String imgUrl;
    private String price;
    private String buyCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }
}
