// Plain stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TCAgent), not rebuilt: writes what it is given to the log.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Unlike the TalkingData SDK, which sends sessions and events to its servers, this stub only
 * writes each call to the log.
 */
public final class TCAgent {

    private static final String TAG = "TCAgent";
    public static boolean LOG_ON;

    private TCAgent() {}

    public static void init(Context context, String appId, String channel) {
        Log.i(TAG, "init appId=" + appId + " channel=" + channel);
    }

    public static void setReportUncaughtExceptions(boolean report) {
        Log.i(TAG, "reportUncaughtExceptions=" + report);
    }

    public static void onPageStart(Context context, String page) {
        Log.i(TAG, "pageStart " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.i(TAG, "pageEnd " + page);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> params) {
        Log.i(TAG, "event " + eventId + " label=" + label + " params=" + params);
    }
}
