/*
 * Supplies a single configuration string, which may be null.
 */
package com.jalrara.baselibs.config;

import org.jetbrains.annotations.Nullable;

public interface ICommonConfig {

    @Nullable
    String getConfigValue();
}
