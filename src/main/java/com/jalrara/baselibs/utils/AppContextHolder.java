/*
 * Lazily created process-wide holder for a weakly referenced context, which also initializes MMKV.
 */
package com.jalrara.baselibs.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

public class AppContextHolder {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object.
     */
    public volatile static AppContextHolder instance;
    public WeakReference<Context> contextRef;

    public static AppContextHolder getInstance() {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new AppContextHolder();
                }
            }
        }
        return instance;
    }

    /**
     * MMKV needs initialize before use; the weak reference does not keep the context alive, so its
     * get() can later return null.
     */
    public void init(Context context) {
        contextRef = new WeakReference<Context>(context);
        MMKV.initialize(context);
    }
}
