/*
 * Immutable request body for paged product lists, holding an optional id, coordinates and sort key
 * plus page and size. Longitude and latitude are boxed Doubles, so each can be null, unlike a
 * primitive double. All values are fixed at construction and read through getters. CmsRepository
 * sends page and size both as query parameters and inside this body.
 */
package com.jalrara.home.bean;

import org.jetbrains.annotations.Nullable;

public final class CmsPageProductReq {

    @Nullable
    private final String id;
    @Nullable
    private final Double longitude;
    @Nullable
    private final Double latitude;
    @Nullable
    private final String sort;
    private final int page;
    private final int size;

    /**
     * Takes longitude before latitude; swapping the two compiles fine but describes a different
     * point.
     */
    public CmsPageProductReq(@Nullable String id, @Nullable Double longitude, @Nullable Double latitude,
                             @Nullable String sort, int page, int size) {
        this.id = id;
        this.longitude = longitude;
        this.latitude = latitude;
        this.sort = sort;
        this.page = page;
        this.size = size;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final Double getLatitude() {
        return this.latitude;
    }

    @Nullable
    public final Double getLongitude() {
        return this.longitude;
    }

    public final int getPage() {
        return this.page;
    }

    public final int getSize() {
        return this.size;
    }

    @Nullable
    public final String getSort() {
        return this.sort;
    }
}
