/*
 * Wraps a function that supplies a ViewModelStoreOwner and returns that owner's viewModelStore
 * whenever it is invoked as a no-argument function.
 */
package com.jalrara.lifecircle.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * 描述: 用于提供 ViewModelStoreOwner 的 viewModelStore。
 */
class ViewModelStoreProducer(
        private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner is fetched anew on every call rather than cached, so each call uses whatever
        // owner the producer returns at that time.
        return ownerProducer()
                .viewModelStore
    }
}
