/*
 * Implements SamConversionResolver and keeps the resolvers passed to its constructor. It also
 * keeps a cache from ClassDescriptor keys to l0_2 values that may be null.
 */
package app.sam

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNullableValues
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.l0_2

class SamConversionResolverImpl(
        storageManager: StorageManager,
        samWithReceiverResolvers: Iterable<Any>
) : SamConversionResolver {
    val resolvers: Iterable<Any> = samWithReceiverResolvers
    /**
     * Built by storageManager at construction, giving one cache per resolver instance.
     */
    val cache: CacheWithNullableValues<ClassDescriptor, l0_2> = storageManager.createCacheWithNullableValues()
}
