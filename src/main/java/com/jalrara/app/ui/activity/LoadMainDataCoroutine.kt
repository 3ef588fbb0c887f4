/*
 * Asks the main view model to save the order wait-pay time.
 */
package com.jalrara.app.ui.activity

internal fun loadMainData(activity: MainActivity) {
    activity.peekMainViewModel().saveOrderWaitPayTime()
}
