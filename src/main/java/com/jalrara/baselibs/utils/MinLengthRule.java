/*
 * Logger rule that passes only when length is 5 or more; 4 fails.
 */
package com.jalrara.baselibs.utils;

import org.jetbrains.annotations.Nullable;

import com.jalrara.baselibs.utils.Logger;

public final class MinLengthRule extends Logger.Rule {

    @Override
    public boolean isLoggable(@Nullable String rule, int length) {
        return length >= 5;
    }

}
