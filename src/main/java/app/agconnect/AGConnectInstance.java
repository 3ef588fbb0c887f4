/*
 * Abstract handle on a configured instance: the static initialize, getDefault and create methods
 * forward to AGConnectInstanceFactory, with initialize also writing an info log, and each concrete
 * instance exposes the Context and AGConnectOptions it carries.
 */
package app.agconnect;

import android.content.Context;
import android.util.Log;

import com.huawei.agconnect.AGConnectOptions;

import agconnectcore.AGConnectInstanceFactory;

public abstract class AGConnectInstance {

    public static void initialize(Context context) {
        Log.i("AGConnectInstance", "AGConnectInstance#initialize");
        AGConnectInstanceFactory.initialize(context);
    }

    public static AGConnectInstance getDefault() {
        return AGConnectInstanceFactory.getDefaultInstance();
    }

    public static AGConnectInstance create(AGConnectOptions options) {
        return AGConnectInstanceFactory.createInstance(options);
    }

    public abstract Context getContext();

    public abstract AGConnectOptions getOptions();

}
