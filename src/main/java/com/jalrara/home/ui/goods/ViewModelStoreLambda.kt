/*
 * Invokes the wrapped producer and returns the ViewModelStore of the owner it yields, such as the
 * fragment from FragmentOwnerLambda.
 */
package com.jalrara.home.ui.goods

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(private val ownerProducer: Function0<*>) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The cast throws ClassCastException if the producer returns a non-owner.
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
