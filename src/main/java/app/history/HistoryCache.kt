/*
 * Keeps recent History entries under increasing numeric string keys. Entries evicted from the LRU
 * cache move into a weak map.
 */
package app.history

import com.therouter.history.History
import com.therouter.inject.RecyclerLruCache
import java.util.WeakHashMap

/**
 * 事件缓存
 **/
object HistoryCache {
    private var nextId = 0L

    /**
     * This value is read once when cache is built, so later changes do not resize it.
     */
    var capacity = 30
    val cache = RecyclerLruCache<String, History>(capacity).apply {
        setOnEntryRemovedListener { key, value, _ ->
            weakCache[key] = value
        }
    }
    private val weakCache = WeakHashMap<String?, History?>()

    @Synchronized
    fun addHistory(event: History): History? {
        return cache.put((nextId++).toString(), event)
    }

    fun getWeakCache() = weakCache
}
