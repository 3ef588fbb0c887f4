/*
 * Every option is held in a field filled by chained setters before show. initViews turns those
 * fields into visibility, texts and click handlers. The texts and the two flags go through the
 * saved-instance bundle, so a recreated dialog shows the same content. Each button runs its
 * callbacks and then dismisses the dialog.
 */
package com.jalrara.baselibs.widget

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import ui.binding.DialogCommonCenterBinding

/**
 * The app's centred message dialog: a title, a message, and either two buttons (negative and
 * positive) or one single button, with an optional close button. Every setter returns the dialog,
 * so it can be set up in one chain before it is shown.
 */
class CommonDialogFragment : BaseDialogFragment<DialogCommonCenterBinding>() {

    /**
     * Every method has an empty or forwarding body, so an implementer overrides only the buttons
     * it cares about.
     */
    interface OnCommonClickListener {
        /** The positive button, or the single button. */
        fun onPositiveClick() {}

        /** The negative button; by default a cancel. */
        fun onNegativeClick() = onCancelClick()

        /** The close button, and the negative one unless [onNegativeClick] is overridden. */
        fun onCancelClick() {}
    }

    /**
     * newInstance and builder both create a fresh, unconfigured dialog.
     */
    companion object {
        @JvmStatic
        fun newInstance() = CommonDialogFragment()

        @JvmStatic
        fun builder() = CommonDialogFragment()

        /**
         * Bundle keys for the saved state, one for each field written in onSaveInstanceState.
         */
        private const val KEY_TITLE = "common_dialog_title"
        private const val KEY_CONTENT = "common_dialog_content"
        private const val KEY_POSITIVE = "common_dialog_positive"
        private const val KEY_NEGATIVE = "common_dialog_negative"
        private const val KEY_SINGLE = "common_dialog_single"
        private const val KEY_CLOSEABLE = "common_dialog_closeable"
        private const val KEY_OUTSIDE = "common_dialog_outside"
    }

    private var title: CharSequence? = null
    private var content: CharSequence? = null
    private var positiveText: CharSequence? = null
    private var negativeText: CharSequence? = null
    private var singleButtonText: CharSequence? = null
    private var closeable = false
    /**
     * True by default, which matches the default read back in onCreate.
     */
    private var canceledOnTouchOutside = true
    private var clickListener: OnCommonClickListener? = null
    /**
     * Runs before the listener's onPositiveClick, so both can be used together.
     */
    private var buttonClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is null on first creation, so the values from the setters stay. A recreated
        // fragment reads back what onSaveInstanceState wrote.
        savedInstanceState?.let {
            title = it.getCharSequence(KEY_TITLE)
            content = it.getCharSequence(KEY_CONTENT)
            positiveText = it.getCharSequence(KEY_POSITIVE)
            negativeText = it.getCharSequence(KEY_NEGATIVE)
            singleButtonText = it.getCharSequence(KEY_SINGLE)
            closeable = it.getBoolean(KEY_CLOSEABLE, false)
            canceledOnTouchOutside = it.getBoolean(KEY_OUTSIDE, true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence(KEY_TITLE, title)
        outState.putCharSequence(KEY_CONTENT, content)
        outState.putCharSequence(KEY_POSITIVE, positiveText)
        outState.putCharSequence(KEY_NEGATIVE, negativeText)
        outState.putCharSequence(KEY_SINGLE, singleButtonText)
        outState.putBoolean(KEY_CLOSEABLE, closeable)
        outState.putBoolean(KEY_OUTSIDE, canceledOnTouchOutside)
    }

    /**
     * Each alias forwards to one setter, and each setter returns this dialog through apply.
     */
    fun setTitle(text: CharSequence) = apply { title = text }
    fun title(text: CharSequence) = setTitle(text)

    fun setContent(text: CharSequence) = apply { content = text }
    fun setMessage(text: CharSequence) = setContent(text)
    fun message(text: CharSequence) = setContent(text)

    fun setPositiveText(text: CharSequence) = apply { positiveText = text }
    fun setConfirmText(text: CharSequence) = setPositiveText(text)
    fun positiveText(text: CharSequence) = setPositiveText(text)
    fun confirmText(text: CharSequence) = setPositiveText(text)

    fun setCancelText(text: CharSequence) = apply { negativeText = text }
    fun negativeText(text: CharSequence) = setCancelText(text)
    fun cancelText(text: CharSequence) = setCancelText(text)

    /** One button instead of two. */
    fun setSingleButtonText(text: CharSequence) = apply { singleButtonText = text }
    fun singleButtonText(text: CharSequence) = setSingleButtonText(text)

    fun setCloseable(closeable: Boolean) = apply { this.closeable = closeable }

    /**
     * Sets DialogFragment's own isCancelable, which covers both back presses and outside touches.
     * setCanceledOnTouchOutside changes only the outside-touch case.
     */
    fun cancelable(cancelable: Boolean) = apply { isCancelable = cancelable }

    fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }
    fun setCancelableOutside(cancel: Boolean) = setCanceledOnTouchOutside(cancel)

    fun setOnCommonClickListener(listener: OnCommonClickListener?) = apply { clickListener = listener }
    fun listener(listener: OnCommonClickListener?) = setOnCommonClickListener(listener)

    /** Called for the positive or single button, before the listener; the dialog then closes. */
    fun setOnButtonClick(click: () -> Unit) = apply { buttonClick = click }

    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)

    override fun initViews(view: View) {
        super.initViews(view)
        // Applied here, not in the setter, because the dialog does not exist until the fragment
        // creates it.
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        with(binding) {
            // A null or empty title or message sets its view to GONE, so it takes no space.
            tvDialogTitle.isVisible = !title.isNullOrEmpty()
            tvDialogTitle.text = title
            tvDialogContent.isVisible = !content.isNullOrEmpty()
            tvDialogContent.text = content
            tvClose.isVisible = closeable
            // Any non-null single text switches to the one-button layout, even an empty one. For
            // example, setSingleButtonText("") shows tvConfirm with no text and hides the
            // two-button group.
            val single = singleButtonText != null
            groupDouble.isVisible = !single
            tvConfirm.isVisible = single
            tvConfirm.text = singleButtonText
            // Without a text, each button keeps the text the layout gives it.
            positiveText?.let { tvPositive.text = it }
            negativeText?.let { tvNegative.text = it }
            tvPositive.setOnClickListener { onPositive() }
            tvConfirm.setOnClickListener { onPositive() }
            // The dialog is dismissed even without a listener, so this button always closes it.
            tvNegative.setOnClickListener {
                clickListener?.onNegativeClick()
                dismiss()
            }
            tvClose.setOnClickListener {
                clickListener?.onCancelClick()
                dismiss()
            }
        }
    }

    /**
     * Shared by the two-button positive and the single button. The order is lambda, then listener,
     * then dismiss, so both callbacks run while the dialog is still showing.
     */
    private fun onPositive() {
        buttonClick?.invoke()
        clickListener?.onPositiveClick()
        dismiss()
    }
}
