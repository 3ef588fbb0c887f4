/*
 * Base component that looks up the PowerManager system service once, at construction, and keeps it
 * in a field.
 */
package power.wake;

import component.BaseComponent;

import android.content.Context;
import android.os.PowerManager;

import sdk.core.component.base.config.ComponentConfig;

public class PowerAwareComponent extends BaseComponent {
    public PowerManager powerManager;

    public PowerAwareComponent(Context context, ComponentConfig config) {
        super(context, config);
        // "power" is the value of Context.POWER_SERVICE, so getSystemService returns a
        // PowerManager here.
        this.powerManager = (PowerManager) context.getSystemService("power");
    }
}
