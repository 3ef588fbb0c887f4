/*
 * Four sealed cases: all but Init hold optional data, and LoadError adds an optional message.
 */
package com.jalrara.baselibs.bean

/**
 * The state of a page's one-shot load.
 */
sealed class LoadStatus<T> {
    class Init<T> : LoadStatus<T>()

    class Loading<T>(val data: T?) : LoadStatus<T>()

    class LoadSuccessful<T>(val data: T?) : LoadStatus<T>()

    class LoadError<T>(val data: T?, val message: String?) : LoadStatus<T>()
}
