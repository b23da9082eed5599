/*
 * A block with an int type, a title and the list of its items.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 首页板块，type 0 轮播，1 菜单，3 两列，其他一列
 */
public class BlockListEntry implements Serializable {

    private int type;
    private String title;
    private List<BlockItemListEntry> blockItemList;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored list itself; it is not copied.
     */
    public List<BlockItemListEntry> getBlockItemList() {
        return blockItemList;
    }
}
