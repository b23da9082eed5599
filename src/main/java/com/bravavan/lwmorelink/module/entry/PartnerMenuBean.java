/*
 * Holds one int icon value, exposed read-only through getIcon.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 合伙人菜单
 */
public class PartnerMenuBean implements Serializable {

    private int icon;

    public int getIcon() {
        return icon;
    }
}
