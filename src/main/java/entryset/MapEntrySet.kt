/*
 * Abstract mutable set of map entries that hands insertion and removal to subclasses through
 * insertEntry and removeEntry, and decides membership itself.
 */
package entryset

@Suppress("NOTHING_TO_INLINE")
abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    abstract fun insertEntry(element: Map.Entry<K, V>): Boolean

    abstract fun removeEntry(element: Map.Entry<*, *>): Boolean

    @Suppress("NOTHING_TO_INLINE")
    fun addEntry(element: E) = insertEntry(element)

    @Suppress("NOTHING_TO_INLINE")
    final override operator fun contains(element: @UnsafeVariance E) =
        if (element !is Map.Entry<*, *>) false else any { it.key == element.key && it.value == element.value }


    @Suppress("NOTHING_TO_INLINE")
    final override fun remove(element: E): Boolean = if (element !is Map.Entry<*, *>) false else removeEntry(element)
}
