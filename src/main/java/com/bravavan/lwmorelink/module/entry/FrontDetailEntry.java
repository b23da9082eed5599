/*
 * Holds the list of blocks, each of which carries its own items.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 首页面板详情
 */
public class FrontDetailEntry implements Serializable {

    private List<BlockListEntry> blockList;

    public List<BlockListEntry> getBlockList() {
        return blockList;
    }
}
