/*
 * Models a top-level shelf group with the same id, name, cover, sort and child-list fields as
 * BookShelfChildEntry.
 */
package com.bravavan.lwmorelink.module.entry;

import java.util.ArrayList;

public class GroupBookShelfEntry {

    private int id;
    private String name;
    private String coveerImg;
    private int sortNum;
    /**
     * The children are BookShelfChildEntry, not this type, so only the root uses
     * GroupBookShelfEntry and each deeper level uses the child class; the list is null until set.
     */
    private ArrayList<BookShelfChildEntry> subConfluenceTypeFrontVoList;

    public ArrayList<BookShelfChildEntry> getSubConfluenceTypeFrontVoList() {
        return subConfluenceTypeFrontVoList;
    }

    public void setSubConfluenceTypeFrontVoList(ArrayList<BookShelfChildEntry> subConfluenceTypeFrontVoList) {
        this.subConfluenceTypeFrontVoList = subConfluenceTypeFrontVoList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoveerImg() {
        return coveerImg;
    }

    public void setCoveerImg(String coveerImg) {
        this.coveerImg = coveerImg;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }
}
