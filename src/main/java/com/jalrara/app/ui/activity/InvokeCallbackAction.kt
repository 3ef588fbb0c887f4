/*
 * Wraps a callback as a no-argument function object that runs it when invoked.
 */
package com.jalrara.app.ui.activity

class InvokeCallbackAction(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
