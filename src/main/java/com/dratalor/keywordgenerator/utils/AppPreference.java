/*
 * Keeps one integer counter in a private shared-preferences file, so it survives restarts. Each
 * getInstance call wraps a new handle on that same file, and increaseCounter stores the current
 * value plus one.
 */
package com.dratalor.keywordgenerator.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the counter of the reward gate across launches.
 */
public class AppPreference {
    private static final String COUNTER = "counter";

    private final SharedPreferences preferences;

    private AppPreference(Context context) {
        preferences = context.getSharedPreferences("app_preference", Context.MODE_PRIVATE);
    }

    public static AppPreference getInstance(Context context) {
        return new AppPreference(context);
    }

    public void increaseCounter() {
        // apply() writes to disk in the background but updates the in-memory value at once, so a
        // getCounter right after sees the new count.
        preferences.edit().putInt(COUNTER, getCounter() + 1).apply();
    }

    public int getCounter() {
        // Answers 0 until the first increment.
        return preferences.getInt(COUNTER, 0);
    }
}
