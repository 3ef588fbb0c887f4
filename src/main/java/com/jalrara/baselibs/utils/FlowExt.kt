/*
 * Lifecycle-aware collection helpers built on repeatOnLifecycle, plus lookups that return null
 * when an owner is gone or a fragment has no view.
 */
package com.jalrara.baselibs.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow in the owner's scope whenever the owner is at least in [state]; the
 * collection stops below it and restarts when the state is reached again.
 */
fun <T> Flow<T>.launchAndCollectIn(
    owner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend (T) -> Unit
): Job = owner.lifecycleScope.launch {
    // Suspends until the owner is destroyed, so the returned Job runs that long unless cancelled;
    // each return to the given state starts a fresh collect.
    owner.repeatOnLifecycle(state) {
        // A fresh collect re-runs a cold flow from the start and receives a StateFlow's current
        // value again.
        collect { block(it) }
    }
}

/**
 * CREATED keeps collecting while the owner is stopped, until it is destroyed.
 */
fun <T> Flow<T>.collectWhenCreated(owner: LifecycleOwner, block: suspend (T) -> Unit) =
    launchAndCollectIn(owner, Lifecycle.State.CREATED, block)

fun <T> Flow<T>.collectWhenStarted(owner: LifecycleOwner, block: suspend (T) -> Unit) =
    launchAndCollectIn(owner, Lifecycle.State.STARTED, block)

fun <T> Flow<T>.collectWhenResumed(owner: LifecycleOwner, block: suspend (T) -> Unit) =
    launchAndCollectIn(owner, Lifecycle.State.RESUMED, block)

/** The owner, or null once it is destroyed. */
fun lifecycleOwnerOrNull(owner: LifecycleOwner): LifecycleOwner? =
    owner.takeIf { it.lifecycle.currentState != Lifecycle.State.DESTROYED }

/** The fragment's view lifecycle owner, or null while it has no view. */
fun Fragment.viewLifecycleOwnerOrNull(): LifecycleOwner? = viewLifecycleOwnerLiveData.value
