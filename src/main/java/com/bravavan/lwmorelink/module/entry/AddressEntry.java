/*
 * A node in a tree of areas, where each node has an id, a name and its own list of child nodes.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 地区（省、市、区三级，children 为下一级）
 */
public class AddressEntry implements Serializable {

    private int id;
    private String name;
    private List<AddressEntry> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, with no null check.
     */
    public List<AddressEntry> getChildren() {
        return children;
    }
}
