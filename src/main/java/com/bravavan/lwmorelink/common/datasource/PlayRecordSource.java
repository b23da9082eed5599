/*
 * Keeps a persisted play history under HawkUtil.PLAY_RECORD, newest first. saveData drops stored
 * entries that match the new one by id and type, inserts it at index 0 and writes the list back.
 * getData never returns null.
 */
package com.bravavan.lwmorelink.common.datasource;

import com.bravavan.lwmorelink.common.utils.HawkUtil;
import com.bravavan.lwmorelink.module.entry.PlayRecordEntry;

import java.util.ArrayList;
import java.util.List;

public class PlayRecordSource {

    public static List<PlayRecordEntry> getData() {
        List<PlayRecordEntry> mList = (List<PlayRecordEntry>) HawkUtil.getInstance().getSaveData(HawkUtil.PLAY_RECORD);

        if (mList == null) {
            mList = new ArrayList<>();
            return mList;
        } else {
            return mList;
        }

    }

    public static void saveData(PlayRecordEntry playRecordEntry) {
        List<PlayRecordEntry> mList = (List<PlayRecordEntry>) HawkUtil.getInstance().getSaveData(HawkUtil.PLAY_RECORD);
        if (mList == null || mList.size() == 0) {
            mList = new ArrayList<>();
            mList.add(playRecordEntry);
            HawkUtil.getInstance().saveData(HawkUtil.PLAY_RECORD, mList);
        } else {

            for (int i = 0; i < mList.size(); i++) {
                // A match needs both id and type equal; an entry with the same id but another type
                // is kept. The new entry's id must not be null.
                if (playRecordEntry.getId().equals(mList.get(i).getId()) && playRecordEntry.getType() == mList.get(i).getType()) {
                    mList.remove(i);
                }
            }

            // Inserting at 0 keeps the newest first: for a stored list A, B, saving C gives C, A,
            // B, and saving B gives B, A.
            mList.add(0,playRecordEntry);
            HawkUtil.getInstance().saveData(HawkUtil.PLAY_RECORD, mList);
        }

    }

    public static void removeInfo() {
        HawkUtil.getInstance().remove(HawkUtil.PLAY_RECORD);
    }

}
