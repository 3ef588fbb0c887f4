/*
 * Sealed, so a when over a status must handle all seven cases. Every case but Init carries an
 * optional data value, and the two error cases add a message.
 */
package com.jalrara.baselibs.bean

/**
 * The state of a paged list: the first page (refresh) and the pages after it (more).
 */
sealed class LoadRefreshStatus<T> {
    class Init<T> : LoadRefreshStatus<T>()

    class Refreshing<T>(val data: T?) : LoadRefreshStatus<T>()

    class RefreshSuccessful<T>(val data: T?) : LoadRefreshStatus<T>()

    class RefreshError<T>(val data: T?, val message: String?) : LoadRefreshStatus<T>()

    class MoreLoading<T>(val data: T?) : LoadRefreshStatus<T>()

    /** [loadSize] is the size of the page just loaded; [data] the whole list. */
    class MoreLoadSuccessful<T>(val data: T?, val loadSize: Int) : LoadRefreshStatus<T>()

    class MoreLoadError<T>(val data: T?, val message: String?) : LoadRefreshStatus<T>()
}
