/*
 * Mutable builder that collects an input stream, an options mode, an app name, a metadata map and
 * an interceptor list, then combines them with a Context into an AGConnectOptions when build is
 * called.
 */
package app.agconnect;

import android.content.Context;

import com.huawei.agconnect.AGConnectOptions;
import com.huawei.agconnect.config.impl.e_2;

import interceptor.CustomInterceptor;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AGConnectOptionsBuilder {

    public InputStream inputStream;

    public OptionsMode mode = OptionsMode.MODE_0;

    public String appName;

    public final Map<String, String> metaData = new HashMap<>();

    public final List<CustomInterceptor> extensions = new ArrayList<>();

    public AGConnectOptionsBuilder setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
        return this;
    }

    /**
     * Reads the fields at call time, so reassigning inputStream, appName or mode afterwards does
     * not change what was passed; mode stays MODE_0 unless reassigned before this call.
     */
    public AGConnectOptions build(Context context) {
        return new e_2(context, appName, mode, inputStream, metaData, extensions, null);
    }

}
