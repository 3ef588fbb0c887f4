/*
 * Collects the Boolean welfare flow with a WelfareCollector, suspending until the flow completes
 * or collection is cancelled.
 */
package com.jalrara.app.ui.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class WelfareCollectBlock(
    private val flow: Flow<Boolean>,
    private val activity: MainActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(WelfareCollector(scope, activity))
    }
}
