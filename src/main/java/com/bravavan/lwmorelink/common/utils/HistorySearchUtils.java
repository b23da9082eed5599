/*
 * Stores the history through HawkUtil and rewrites the whole list on every add.
 */
package com.bravavan.lwmorelink.common.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史：HawkUtil.HISTORY_SEARCH 下的 List<String>，新的在前，不重复
 */
public class HistorySearchUtils {

    public static void addData(String keyWords) {
        if (TextUtils.isEmpty(keyWords)) {
            return;
        }
        // Builds a new list so the stored one is not changed in place. Removing the term and
        // inserting it at 0 moves a repeat to the front: [a, b] plus b gives [b, a].
        List<String> list = new ArrayList<>();
        List<String> old = (List<String>) HawkUtil.getInstance().getSaveData(HawkUtil.HISTORY_SEARCH);
        if (old != null) {
            list.addAll(old);
        }
        list.remove(keyWords);
        list.add(0, keyWords);
        HawkUtil.getInstance().saveData(HawkUtil.HISTORY_SEARCH, list);
    }

    public static void removeAll() {
        HawkUtil.getInstance().remove(HawkUtil.HISTORY_SEARCH);
    }
}
