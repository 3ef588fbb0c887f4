// Stand-in for the EasyPhotos photo picker (library not served here): entry points that return an
// AlbumBuilder, which picks with the system's image picker or camera app.
package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {

    private EasyPhotos() {
    }

    /**
     * Picks from the album. showCamera and useWidth shape EasyPhotos' own album screen; the system
     * picker used here has neither, and loads its own thumbnails, so imageEngine is not needed.
     */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean showCamera,
            boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false);
    }

    /** Takes one photo with the camera app (useWidth does not apply to it). */
    public static AlbumBuilder createCamera(FragmentActivity activity, boolean useWidth) {
        return new AlbumBuilder(activity, true);
    }
}
