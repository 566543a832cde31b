/*
 * Stand-in for the obfuscated preferences helper com.b.a.a.a_2, which no registry serves. Own code
 * with only the members the app calls: static getters a(key, default) and setters b(key, value),
 * kept in the framework's SharedPreferences. The app's Application hands it the context.
 */
package com.b.a.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean a(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static String a(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static int a(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void b(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void b(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void b(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
