// Stand-in for VasDolly's channel reader (not served here). The real one reads the channel
// written into the signed APK; this build's package carries none, so it answers null and the
// app uses its default channel.
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    /** The channel written into the app's package, or null when there is none. */
    public static String getChannel(Context context) {
        return null;
    }
}
