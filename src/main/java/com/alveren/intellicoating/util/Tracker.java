package com.alveren.intellicoating.util;

import android.util.Log;

/**
 * Writes the app's tracking messages to the log.
 */
public class Tracker {

    public static void track(String tag, String message) {
        Log.d(tag, message);
    }
}
