/*
 * Stores one value per call in a private preferences file named at construction, choosing the
 * typed putter from the value's runtime class.
 */
package com.bravavan.lwmorelink.common.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writes values into one named SharedPreferences file.
 */
public class SharedPreferencesHelper {

    private final SharedPreferences mPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        mPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as a Double, is stored as its toString text, and null as a null
            // string.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, reporting no result.
        editor.apply();
    }
}
