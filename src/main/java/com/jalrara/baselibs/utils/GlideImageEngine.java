/*
 * Adapts Glide to the EasyPhotos ImageEngine interface, loading photos, GIFs and bitmaps from URIs
 * with no placeholder; getInstance lazily creates one shared instance.
 */
package com.jalrara.baselibs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideImageEngine implements ImageEngine {

    public static GlideImageEngine instance;

    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Blocks the calling thread on the Glide future until the image is decoded at width by height;
     * load failures surface as the thrown exception, so call it off the main thread.
     */
    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri source, int width, int height) throws Exception {
        return Glide.with(context).asBitmap().load(source).placeholder(null).submit(width, height).get();
    }

    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        // Plays the GIF animated, cross-fading it in over the previous image.
        Glide.with(context).asGif().load(uri).placeholder(null).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);

    }

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        // Loads the photo as a drawable of whatever type Glide decodes and cross-fades it in.
        Glide.with(context).load(uri).placeholder(null).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);

    }

    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        // asBitmap decodes a GIF as a single still frame instead of an animation.
        Glide.with(context).asBitmap().load(uri).placeholder(null).into(imageView);

    }
}
