/*
 * Gives an owner its own SavedStateRegistry and drives it through attach, restore and save. An
 * instance built by create must be attached while the owner's lifecycle is still INITIALIZED.
 * performRestore attaches on demand and must run before STARTED, and performSave writes the
 * registry's state into the caller's bundle.
 */
package savedstate

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateRestarter private constructor(
    private val owner: SavedStateRegistryOwner,
) {
    val registry: SavedStateRegistry = SavedStateRegistry()
    private var attached = false

    @MainThread
    fun performAttach() {
        val lifecycle: Lifecycle = owner.lifecycle
        // Only INITIALIZED passes. Calling this once the owner has reached CREATED throws.
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during " +
                    "owner's initialization stage")
        }
        // Recreator observes the owner's lifecycle so recreation hooks registered with the
        // registry can run.
        lifecycle.addObserver(Recreator(owner))
        registry.performAttach(lifecycle)
        // Records attachment so performRestore does not attach a second time.
        attached = true
    }

    @MainThread
    fun performRestore(savedState: Bundle?) {
        if (!attached) {
            performAttach()
        }
        val lifecycle: Lifecycle = owner.lifecycle
        // Restoring is allowed in INITIALIZED or CREATED, and STARTED or later throws.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            ("performRestore cannot be called when owner is "
                    + lifecycle.currentState)
        }
        registry.performRestore(savedState)
    }

    @MainThread
    fun performSave(outBundle: Bundle) {
        registry.performSave(outBundle)
    }

    companion object {

        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateRestarter {
            return SavedStateRestarter(owner)
        }
    }
}
