/*
 * Immutable request body for paged brand lists: an optional id plus page and size, set once in the
 * constructor and read through getters. CmsRepository reuses page and size as query parameters.
 */
package com.jalrara.home.bean;

import org.jetbrains.annotations.Nullable;

public final class CmsPageBrandListReq {
    /**
     * May be null; the constructor stores whatever it is given, with no check.
     */
    @Nullable
    private final String id;
    private final int page;
    private final int size;

    public CmsPageBrandListReq(@Nullable String id, int page, int size) {
        this.id = id;
        this.page = page;
        this.size = size;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final int getPage() {
        return this.page;
    }

    public final int getSize() {
        return this.size;
    }
}
