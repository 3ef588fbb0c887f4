/*
 * Single-method callback that receives a non-null Component.Item from its caller.
 */
package com.jalrara.home.ui.adapter;

import com.jalrara.home.bean.Component;

import org.jetbrains.annotations.NotNull;

public interface CmsAdapterListeners$OnComponentItemClickCallback{
        void onComponentItemClick(@NotNull Component.Item item);
    }
