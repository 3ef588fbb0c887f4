/*
 * The splash activity gates entry to the app on a stored privacy-agreement flag. In onCreate, a
 * true flag in MMKV goes straight to MainActivity; otherwise the privacy dialog is shown. Agreeing
 * stores the flag, calls the app's initIfAgreed and navigates, while disagreeing finishes the
 * activity. navigateToMain finishes this activity after starting MainActivity, so the splash
 * screen does not stay behind it.
 */
package com.jalrara.app.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.binding2.ActivitySplashBinding
import com.tencent.mmkv.MMKV
import com.jalrara.app.app.App
import com.jalrara.app.ui.dialog.PrivacyDialog
import com.jalrara.baselibs.base.BaseBindingActivity

/**
 * 启动页
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {
    /**
     * Default MMKV instance that holds the "isAgreePrivacyAgreement" flag read in onCreate and
     * written on agreement.
     */
    @JvmField
    val mmkv = MMKV.defaultMMKV()

    fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun showPrivacyDialog() {
        PrivacyDialog().run {
            // A click on a button that is neither agree nor disagree skips both branches and only
            // dismisses the dialog.
            setOnDialogButtonClickListener { _, button ->
                when (button) {
                    getAgreeButton() -> {
                        // The flag is stored before initIfAgreed runs, and the key must match the
                        // one read in onCreate.
                        mmkv.putBoolean("isAgreePrivacyAgreement", true)
                        App.app.initIfAgreed()
                        navigateToMain()
                    }

                    getDisagreeButton() -> {
                        finish()
                    }
                }
                dismiss()
            }
            show(supportFragmentManager, "PrivacyDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, as the splash screen library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // Reads binding only for its side effect; the value is discarded.
        binding
        // The false default means a first launch, with nothing stored, always shows the privacy
        // dialog.
        if (mmkv.getBoolean("isAgreePrivacyAgreement", false)) {
            navigateToMain()
        } else {
            showPrivacyDialog()
        }
    }
}
