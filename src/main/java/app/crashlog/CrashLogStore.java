/*
 * Process-wide singleton that opens the log database through LogDbHelper and sends inserts and tag
 * lookups through a CrashLogDao. Each data method calls ensureInit first, which runs init on
 * demand with g_2.D() if logDao has not been created yet.
 */
package app.crashlog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.apm.insight.g_2;

import crashreport.CrashReporter;

import crashdb.CrashLogDao;

import timing.TimestampedTag;

public class CrashLogStore {

    /**
     * volatile so that the double-checked locking in getInstance publishes the constructed
     * instance to other threads.
     */
    public static volatile CrashLogStore instance;

    public SQLiteDatabase database;
    public CrashLogDao logDao;


    public static CrashLogStore getInstance() {
        if (instance == null) {
            synchronized (CrashLogStore.class) {
                if (instance == null) {
                    instance = new CrashLogStore();
                }
            }
        }
        return instance;
    }


    public synchronized void init(Context context) {
        try {
            LogDbHelper logDbHelper = new LogDbHelper(context);
            // Opening errors are reported and swallowed; logDao is still created below, and
            // because ensureInit checks only logDao, init does not run again.
            database = logDbHelper.getWritableDatabase();
        } catch (Throwable throwable) {
            CrashReporter.report(throwable);
        }
        logDao = new CrashLogDao();
    }

    public synchronized void insert(TimestampedTag timestampedTag) {
        ensureInit();
        if (logDao != null) {
            logDao.insert(database, timestampedTag);
        }
    }

    public synchronized boolean exists(String tag) {
        ensureInit();
        if (logDao != null) {
            return logDao.exists(database, tag);
        }
        return false;
    }

    public final void ensureInit() {
        if (logDao == null) {
            init(g_2.D());
        }
    }

}
