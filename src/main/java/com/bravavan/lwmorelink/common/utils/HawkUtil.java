/*
 * Singleton over Hawk that also holds the shared storage keys. Every call checks Hawk.isBuilt()
 * first, so before initialisation, writes and deletes are dropped and reads return null.
 */
package com.bravavan.lwmorelink.common.utils;

import com.orhanobut.hawk.Hawk;

/**
 * 本地存储（Hawk），由 AppApplication 中的 Hawk.init(context).build() 初始化
 */
public class HawkUtil {

    public static final String USER_INFO = "USER_INFO";
    public static final String LOGIN_INFO = "LOGIN_INFO";
    public static final String HISTORY_SEARCH = "HISTORY_SEARCH";
    public static final String PLAY_RECORD = "PLAY_RECORD";
    public static final String USER_BASIC_DATA = "USER_BASIC_DATA";
    public static final String saveHb = "saveHb";
    public static final String agreement = "agreement";
    public static final String current_play = "current_play";
    public static final String general_update = "general_update";
    public static final String music_list = "music_list";

    private static final HawkUtil INSTANCE = new HawkUtil();

    private HawkUtil() {
    }

    public static HawkUtil getInstance() {
        return INSTANCE;
    }

    public void saveData(String key, Object value) {
        // Saving null deletes the key rather than storing null.
        if (value == null) {
            remove(key);
        } else if (Hawk.isBuilt()) {
            Hawk.put(key, value);
        }
    }

    public Object getSaveData(String key) {
        return Hawk.isBuilt() ? Hawk.get(key) : null;
    }

    public void remove(String key) {
        if (Hawk.isBuilt()) {
            Hawk.delete(key);
        }
    }
}
