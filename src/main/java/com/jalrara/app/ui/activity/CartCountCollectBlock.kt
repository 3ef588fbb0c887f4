/*
 * Collects the cart-count flow with a CartCountCollector, suspending until that flow completes or
 * its coroutine is cancelled.
 */
package com.jalrara.app.ui.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CartCountCollectBlock(
    private val flow: Flow<Int>,
    private val activity: MainActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(CartCountCollector(scope, activity))
    }
}
