// Stand-in for EasyPhotos' Photo (library not served here): one picked image, by its content Uri.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {

    /**
     * The library's Photo also carries the name, path, size, type and other details. This stub
     * keeps only the Uri.
     */
    public Uri uri;

    public Photo(Uri uri) {
        this.uri = uri;
    }
}
