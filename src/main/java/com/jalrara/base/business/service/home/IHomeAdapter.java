/*
 * Factory contract that builds a BaseQuickAdapter of CmsGoods items, using the Glide
 * RequestManager the caller passes for image loading.
 */
package com.jalrara.base.business.service.home;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.jalrara.base.business.bean.CmsGoods;

import org.jetbrains.annotations.NotNull;

public interface IHomeAdapter {
    @NotNull
    BaseQuickAdapter<CmsGoods, ?> createAdapter(@NotNull RequestManager requestManager);
}
