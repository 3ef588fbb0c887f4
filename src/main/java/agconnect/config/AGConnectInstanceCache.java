/*
 * Keeps one AGConnectInstanceCache per package name, so every request for the same name returns
 * the same object. The first request for a name creates an f_2 and stores it in the shared map.
 * getInstance uses the context's own package name as the key.
 */
package agconnect.config;

import android.content.Context;

import com.huawei.agconnect.AGConnectOptions;
import com.huawei.agconnect.config.impl.f_2;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public abstract class AGConnectInstanceCache implements AGConnectOptions {
    public static final Map<String, AGConnectInstanceCache> instances = new HashMap();
    public static final Object lock = new Object();

    public static AGConnectInstanceCache getInstance(Context context) {
        // Prefers the application context, so a short-lived context is not the one passed in when
        // the object is created; the given context is used when that lookup returns null.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return getInstanceForPackage(context, context.getPackageName());
    }

    public static AGConnectInstanceCache getInstanceForPackage(Context context, String str) {
        AGConnectInstanceCache instance;
        // Lookup and insert happen under one lock, so two threads asking for the same name get one
        // instance.
        synchronized (lock) {
            instance = instances.get(str);
            if (instance == null) {
                instance = new f_2(context, str);
                instances.put(str, instance);
            }
        }
        return instance;
    }
}
