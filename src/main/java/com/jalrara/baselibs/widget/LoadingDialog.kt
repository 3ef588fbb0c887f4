/*
 * Modal loading dialog with an optional message, created and shown in one call through the
 * companion factory. The factory inflates the layout and hides the message view when the text is
 * null or blank. It blocks cancelling by touching outside, centers the window, dims it lightly and
 * then shows it. The spinner's drawable is replaced whenever window focus changes.
 */
package com.jalrara.baselibs.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.github.ybq.android.spinkit.SpinKitView
import com.jalrara.baselibs.R
import ui.binding.LoadingDialogBinding
import com.jalrara.baselibs.widget.LoadingDrawable

class LoadingDialog : Dialog {

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    companion object LoadingDialogFactory {
        fun showWithoutMessage(context: Context, cancelable: Boolean): LoadingDialog? {
            return showWithMessage(context, null, cancelable)
        }

        fun showWithMessage(context: Context, message: CharSequence?, cancelable: Boolean): LoadingDialog? {
            val dialog = LoadingDialog(context, R.style.LoadingDialog)
            val binding = LoadingDialogBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(binding.root)

            if (message.isNullOrBlank()) {
                binding.tvLoadMsg.visibility = View.GONE
            } else {
                binding.tvLoadMsg.visibility = View.VISIBLE
                binding.tvLoadMsg.text = message
            }

            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(cancelable)

            val dialogWindow = dialog.window
            // Gravity is written straight into the window's attributes object; the dim amount
            // below is applied by assigning those attributes back to the window.
            val lp = dialogWindow?.attributes
            lp?.gravity = Gravity.CENTER

            val window = dialog.window
            val wlp = window?.attributes
            wlp?.dimAmount = 0.2f
            dialog.window?.attributes = wlp

            dialog.show()

            return dialog
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Runs on every focus change, so a new LoadingDrawable is set each time; spin is null if
        // the layout has no loadingBar.
        val spin = findViewById<SpinKitView>(R.id.loadingBar)
        spin?.indeterminateDrawable = LoadingDrawable()
        super.onWindowFocusChanged(hasFocus)
    }
}
