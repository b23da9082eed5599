/*
 * Pairs a home navigation tab's title with its int panelId; both are read-only here.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 首页导航标签
 */
public class NavigationItem implements Serializable {

    private int panelId;
    private String title;

    public int getPanelId() {
        return panelId;
    }

    public String getTitle() {
        return title;
    }
}
