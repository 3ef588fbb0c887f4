// Stand-in for EasyPhotos' SelectCallback (library not served here): receives the picked photos,
// or the cancel.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    /** @param isOriginal whether the user asked for the original files (always false here) */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
