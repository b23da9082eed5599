/*
 * Pairs an integer id with a URL; the setters return this so they chain.
 */
package com.bravavan.lwmorelink.module.entry;

public class ReaderCustomizeListEntry {
    private int id;
    private String url;

    public int getId() {
        return id;
    }

    /**
     * Leaves id at 0 and url null, for code that fills the fields afterwards through the setters.
     */
    public ReaderCustomizeListEntry() {
    }

    public ReaderCustomizeListEntry(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public ReaderCustomizeListEntry setId(int id) {
        this.id = id;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ReaderCustomizeListEntry setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Prints only url, so entries with different ids can give the same text.
     */
    @Override
    public String toString() {
        return "ReaderCustomizeListEntry{" +
                "url='" + url + '\'' +
                '}';
    }
}
