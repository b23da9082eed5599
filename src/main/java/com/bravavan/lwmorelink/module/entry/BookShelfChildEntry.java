/*
 * Models one shelf category node with an id, a name, a cover image, a sort number and a list of
 * child nodes of its own type.
 */
package com.bravavan.lwmorelink.module.entry;

import java.util.ArrayList;

public class BookShelfChildEntry {

    private int id;
    private String name;
    private String coveerImg;
    private int sortNum;
    /**
     * Because the children are BookShelfChildEntry again, the tree can nest to any depth; the list
     * is null until set, so code that walks it must check for null.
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
