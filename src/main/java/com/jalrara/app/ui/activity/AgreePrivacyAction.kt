/*
 * Callback run on agreement: sets the shared flag true, then has the main view model save the
 * upgrade agreement.
 */
package com.jalrara.app.ui.activity

import kotlin.jvm.internal.Ref

internal class AgreePrivacyAction(
    private val isAgree: Ref.BooleanRef,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        isAgree.element = true
        activity.peekMainViewModel().saveUpgradePrivacyAgreed()
    }
}
