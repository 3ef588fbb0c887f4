/*
 * Final class with no members, so it holds no state or behaviour.
 */
package com.jalrara.h5.util;

public final class H5Util {
}
