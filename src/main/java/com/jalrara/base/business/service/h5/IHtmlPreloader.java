package com.jalrara.base.business.service.h5;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.therouter.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * Single shared HTML preloader; initialize is meant to precede preload and attach.
 */
@Singleton
public interface IHtmlPreloader {

    /**
     * Initialize preloader with the given context
     */
    void initialize(@NotNull Context context);

    /**
     * Preload HTML content
     * @param url The URL to preload
     */
    void preload(@NotNull String url);

    /**
     * Attach preloader to the given host
     */
    void attachToFragment(@NotNull FragmentActivity fragment);
}
