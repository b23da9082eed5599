/*
 * An age group with an id and a name, plus a local selected flag that can be changed.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 年龄段
 */
public class AgeEntry implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * 本地选中状态，不来自服务器
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    /**
     * The only setter, so only the selected state can change after parsing.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
