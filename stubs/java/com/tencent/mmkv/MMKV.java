// Stand-in for the MMKV library (JNI-only, not usable here): the same key-value calls the app
// makes, kept in the app's SharedPreferences file "mmkv".
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {

    private static final MMKV DEFAULT = new MMKV();
    private static volatile Context appContext;

    private MMKV() {
    }

    /** Keeps the application context whose store defaultMMKV() reads and writes. */
    public static void initialize(Context context) {
        // This stub returns nothing, whereas the library's initialize returns the root directory
        // where it keeps its files.
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return DEFAULT;
    }

    /** The store of the context given to initialize(), looked up on each call. */
    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    /** A null value removes the key, as MMKV does. */
    public MMKV putString(String key, String value) {
        if (value == null) {
            prefs().edit().remove(key).apply();
        } else {
            // apply() changes the in-memory value at once but writes the file later, so a value
            // put just before the process dies can be lost. MMKV writes into a memory-mapped file,
            // which survives an app crash.
            prefs().edit().putString(key, value).apply();
        }
        return this;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return this;
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public MMKV putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return this;
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public MMKV putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return this;
    }

    public MMKV remove(String key) {
        prefs().edit().remove(key).apply();
        return this;
    }

    public void removeValuesForKeys(String[] keys) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
