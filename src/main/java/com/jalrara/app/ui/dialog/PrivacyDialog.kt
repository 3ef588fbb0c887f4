/*
 * Shows a privacy consent dialog that cannot be closed by back press or outside touch, and reports
 * both button clicks to one registered listener. The window is created without a title, and the
 * view is inflated through view binding. onViewCreated then appends a colored, clickable policy
 * link to the content text and wires up both buttons. The listener receives the clicked view, so
 * it can tell agree from disagree by comparing it with getAgreeButton or getDisagreeButton.
 */
package com.jalrara.app.ui.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.baselibs.utils.RichTextHelper
import com.jalrara.router.RouteNavigator
import com.jalrara.wdlife.R
import app.binding2.DialogPrivacyBinding

class PrivacyDialog : DialogFragment() {

    private lateinit var binding: DialogPrivacyBinding

    private var listener: OnDialogButtonClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            // A default ColorDrawable is transparent, so it replaces the theme's window background
            // and lets the layout's own background show.
            window?.setBackgroundDrawable(ColorDrawable())
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Blocks dismissal by back press, so the user must pick a button.
        isCancelable = false

        RichTextHelper.newBuilder(
            requireActivity(),
            getString(R.string.privacy_dialog_content)
        ).append("《隐私政策》")
            .setColor(0xFF02D47C.toInt())
            .setClickListener { PrivacyDialog.openPrivacyPolicy(it) }
            .applyTo(binding.tvDialogContent)

        binding.btnAgree.setOnClickListener { PrivacyDialog.onAgreeClick(this, it) }

        binding.btnDisagree.setOnClickListener { PrivacyDialog.onDisagreeClick(this, it) }
    }

    /**
     * These throw if called before onCreateView, because binding is lateinit.
     */
    fun getAgreeButton(): View = binding.btnAgree

    fun getDisagreeButton(): View = binding.btnDisagree

    /**
     * Passing null stops click reports, and clicks made with no listener do nothing.
     */
    fun setOnDialogButtonClickListener(listener: OnDialogButtonClickListener?) {
        this.listener = listener
    }

    companion object {
        /**
         * Builds the policy URL from the environment's remote config base plus a fixed path, and
         * opens it through the web page route with a title.
         */
        private fun openPrivacyPolicy(view: View) {
            RouteNavigator.navigate(
                "/page/privacyWeb",
                mapOf(
                    "url" to ApiEnvManager.remoteConfigUrl + "/wdlifeApp/protocol/secret.html",
                    "title" to "隐私政策"
                )
            )
        }


        private fun onAgreeClick(dialog: PrivacyDialog, view: View) {
            dialog.listener?.onButtonClick(dialog, view)
        }

        private fun onDisagreeClick(dialog: PrivacyDialog, view: View) {
            dialog.listener?.onButtonClick(dialog, view)
        }
    }

    fun interface OnDialogButtonClickListener {
        fun onButtonClick(dialog: PrivacyDialog, view: View)
    }
}
