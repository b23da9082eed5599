/*
 * Holds the audio playback queue in static fields. Callers replace the whole list through
 * setSongsList and read entries by index, the live list or a copy.
 */
package com.bravavan.lwmorelink.module.controller;

import com.bravavan.lwmorelink.module.entry.MusicEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频绘本的播放队列，整个进程共用一份（静态）；MusicAudioService 按序号播放其中的歌曲
 */
public class MusicAudioCollector {

    /**
     * Static, so every caller shares the same list, and it starts out empty.
     */
    private static ArrayList<MusicEntry> mySongs = new ArrayList<>();

    /** 调用方在 setSongsList 之后自己再赋一次；size() 以列表为准 */
    public static int song_total_number = 0;

    public static MusicEntry getSong(int position) {
        // An index outside 0..size()-1 throws IndexOutOfBoundsException.
        return mySongs.get(position);
    }

    public static int size() {
        return mySongs.size();
    }

    public static ArrayList<MusicEntry> getSongsList() {
        // Returns the live list, so changes made through it change the queue.
        return mySongs;
    }

    public static void setSongsList(ArrayList<MusicEntry> songs) {
        // A null argument becomes an empty list; any other list is kept as the same object, so
        // later changes by the caller show up here.
        mySongs = songs != null ? songs : new ArrayList<>();
        song_total_number = mySongs.size();
    }

    /** 给列表页显示用的副本，列表页改动它不会影响播放队列 */
    public static List<MusicEntry> getShowSongList() {
        return new ArrayList<>(mySongs);
    }
}
