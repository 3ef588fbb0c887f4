package com.jalrara.baselibs.utils;

import org.jetbrains.annotations.Nullable;

import logging.Logger;

/**
 * Entries are logged only when the length is 5 or more.
 */
public final class MinLengthRule extends Logger.Rule {

    @Override
    public boolean isLoggable(@Nullable String rule, int length) {
        return length >= 5;
    }

}
