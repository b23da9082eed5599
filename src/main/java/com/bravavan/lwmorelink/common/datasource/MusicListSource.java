/*
 * Persists a music list of ConfluenceListEntry under HawkUtil.music_list and the current track
 * name under current_play. addData replaces the stored list. getList and getItem read it back, and
 * remove clears it.
 */
package com.bravavan.lwmorelink.common.datasource;

import android.text.TextUtils;

import com.bravavan.lwmorelink.common.utils.HawkUtil;
import com.bravavan.lwmorelink.module.entry.ConfluenceListEntry;

import java.util.ArrayList;
import java.util.List;

public class MusicListSource {

    public static void addData(ArrayList<ConfluenceListEntry> news){
         getList().size();
         // Overwrites rather than appends: the passed list becomes the whole stored list.
         HawkUtil.getInstance().saveData(HawkUtil.music_list,news);
    }

    public static void removeList(){

    }

    public static List<ConfluenceListEntry> getList(){
        List<ConfluenceListEntry> mList = (List<ConfluenceListEntry>)HawkUtil.getInstance().getSaveData(HawkUtil.music_list);
        // A missing key gives a new empty list instead of null.
        if (mList == null) {
            mList = new ArrayList<>();
            return mList;
        } else {
            return mList;
        }
    }

    public static ConfluenceListEntry getItem(int position){
        List<ConfluenceListEntry> mList = getList();

        // position must lie in 0 to size minus 1; otherwise List.get throws
        // IndexOutOfBoundsException, including on an empty list.
        return mList.get(position);
    }

    public static void remove(){
        HawkUtil.getInstance().remove(HawkUtil.music_list);
    }


    public static void setCurrentName(String currentName){
        HawkUtil.getInstance().saveData(HawkUtil.current_play,currentName);
    }

    public static String getCurrentName(){
        String name = (String)HawkUtil.getInstance().getSaveData(HawkUtil.current_play);
        // Both a missing key and an empty string come back as an empty string, never null.
        if (TextUtils.isEmpty(name)){
           return ""; }else{
            return name;
        }

    }
}
