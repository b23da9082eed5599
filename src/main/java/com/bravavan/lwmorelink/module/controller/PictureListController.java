/*
 * Keeps one static, shared list of PictureListItemEntry objects plus a counter that the add,
 * remove and setSongsList methods update with it. size returns the counter, so it matches the list
 * only while every change goes through these methods.
 */
package com.bravavan.lwmorelink.module.controller;

import com.bravavan.lwmorelink.module.entry.PictureListItemEntry;

import java.util.ArrayList;

public class PictureListController {

    private static ArrayList<PictureListItemEntry> mySongs = new ArrayList<PictureListItemEntry>();

    public static int song_total_number = 0;

    public static PictureListItemEntry getSong(int position) {
        return mySongs.get(position);
    }

    public static void addSong(PictureListItemEntry song) {
        mySongs.add(song);
        song_total_number++;
    }

    public static void removeSong(int position) {
        mySongs.remove(position);
        song_total_number--;
    }

    /**
     * Only the first entry with a matching URL is removed; when nothing matches, the list and the
     * counter stay as they were.
     */
    public static void removeSong(String musicURL) {
        for(int i=0;i<mySongs.size();i++) {
            if(mySongs.get(i).getMusicUrl().equals(musicURL)) {
                mySongs.remove(i);
                song_total_number--;
                break;
            }
        }
    }

    public static int size() {
        return song_total_number;
    }

    /**
     * Returns the live list itself, so adding or removing through it leaves song_total_number
     * stale.
     */
    public static ArrayList<PictureListItemEntry> getSongsList() {
        return mySongs;
    }

    public static void setSongsList(ArrayList<PictureListItemEntry> songs) {
        mySongs = songs;
        song_total_number = songs.size();
    }

    public static boolean isContainSong(String musicURL) {
        for(PictureListItemEntry song : mySongs) {
            if(song.getMusicUrl().equals(musicURL)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 when no URL matches, which cannot be told apart from a match at index 0.
     */
    public static int getSongIndex(PictureListItemEntry pictureListItemEntry) {
        int index = 0;
        for(int i=0;i<mySongs.size();i++) {
            if(mySongs.get(i).getMusicUrl().equals(pictureListItemEntry.getMusicUrl())) {
                index = i;
                break;
            }
        }
        return index;
    }
}
