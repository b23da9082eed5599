/*
 * Wraps a list of NavigationItem objects; the getter returns the stored list itself, so changes
 * made through it alter this entry.
 */
package com.bravavan.lwmorelink.module.entry;

import java.util.List;

public class NavigationEntry {
    private List<NavigationItem> navigationList;

    public List<NavigationItem> getNavigationList() {
        return navigationList;
    }

    public void setNavigationList(List<NavigationItem> navigationList) {
        this.navigationList = navigationList;
    }
}
