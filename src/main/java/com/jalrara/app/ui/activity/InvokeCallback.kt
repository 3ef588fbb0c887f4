/*
 * Wraps a callback as a function object, so invoking it runs the callback.
 */
package com.jalrara.app.ui.activity

class InvokeCallback(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        invokeCallback()
    }

    fun invokeCallback() {
        callback()
    }
}
