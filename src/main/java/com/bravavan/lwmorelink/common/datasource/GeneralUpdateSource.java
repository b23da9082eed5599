/*
 * Keeps a persisted list of yyyyMMdd day stamps under HawkUtil's general_update key. saveRecord
 * reads the list through getList and appends today's stamp only when it differs from the last
 * stored one. It then writes the whole list back. removeRecord deletes the key.
 */
package com.bravavan.lwmorelink.common.datasource;

import com.bravavan.lwmorelink.common.bean.GeneralUpdateEntry;
import com.bravavan.lwmorelink.common.utils.HawkUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GeneralUpdateSource {

    public static void saveRecord() {
        List<GeneralUpdateEntry> mList = getList();

        if (mList == null || mList.size() == 0) {
            mList = new ArrayList<>();
            GeneralUpdateEntry generalUpdateEntry = new GeneralUpdateEntry();
            // Eight digits (year, then zero-padded month and day) from the device clock, so equal
            // strings mean the same calendar day.
            generalUpdateEntry.setData(new SimpleDateFormat("yyyyMMdd").format(new Date()));
            mList.add(generalUpdateEntry);
            HawkUtil.getInstance().saveData(HawkUtil.general_update, mList);
        } else {
            String nowTime = new SimpleDateFormat("yyyyMMdd").format(new Date());
            // Re-reads the key through getList. The last element is the most recently appended
            // stamp.
            String lastTime = getList().get(getList().size()-1).getData();

            if (!nowTime.equals(lastTime)){
                GeneralUpdateEntry generalUpdateEntry = new GeneralUpdateEntry();
                generalUpdateEntry.setData(new SimpleDateFormat("yyyyMMdd").format(new Date()));
                mList.add(generalUpdateEntry);
            }

            // Written back even when nothing was appended.
            HawkUtil.getInstance().saveData(HawkUtil.general_update, mList);
        }
    }

    public static List<GeneralUpdateEntry> getList() {
        // Unchecked cast: the stored value must be a list of GeneralUpdateEntry.
        List<GeneralUpdateEntry> mList = (List<GeneralUpdateEntry>) HawkUtil.getInstance()
                .getSaveData(HawkUtil.general_update);
        // A missing key yields a fresh empty list, so callers never receive null.
        if (mList == null) {
            mList = new ArrayList<>();
            return mList;
        } else {
            return mList;
        }
    }

    public static void removeRecord() {
        HawkUtil.getInstance().remove(HawkUtil.general_update);
    }
}
