/*
 * Shows text that can carry a remote image in front of it, drawn inline at line height. setLabel
 * sets the plain text at once and starts a Glide load into a reusable target. When the image
 * arrives, the target passes it to setLabelDrawable, which puts a placeholder before the text and
 * an ImageSpan over that placeholder.
 */
package com.jalrara.home.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class LabelTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    /**
     * Marker text that the ImageSpan covers; it is put at the start, followed by a tab.
     */
    private val placeholder = "[^]"

    private var imageUrl:String? = null
    private var labelText:String? = null

    private var labelDrawable: Drawable? = null

    private val target = LabelTarget(this)

    private class LabelTarget(private val view: LabelTextView) : CustomTarget<Drawable>() {

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            view.setLabelDrawable(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            view.setLabelDrawable(null)
        }

    }

    private fun setLabelDrawable(drawable: Drawable?) {
        if (labelDrawable == drawable) return
        if (drawable == null && text.contains(placeholder)) {
            text = text.subSequence(placeholder.length, text.length).toString()
            return
        }

        if (drawable != null){
            // Scale the label image to the current line height
            val fontMetrics = paint.fontMetrics
            val h = fontMetrics.descent - fontMetrics.ascent
            // The width keeps the image's aspect ratio: a 60x20 image with a 30px line height gets
            // bounds 90x30.
            drawable.setBounds(0, 0, (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight * h).toInt(), h.toInt())
            val imageSpan: ImageSpan = ImageSpan(drawable)

            // If the placeholder is already present, the text is rebuilt from its plain string, so
            // old spans are dropped and the new span again covers the first characters.
            val spanText = if (text.contains(placeholder)) SpannableStringBuilder(text.toString())
            else SpannableStringBuilder("$placeholder\t${text}")
            spanText.setSpan(imageSpan, 0, placeholder.length, 0)
            text = spanText
        }
    }

    fun setLabel(text:String,imageUrl: String?) {
        // Repeated calls with the same text and URL keep the current image and start no new load.
        if (labelText == text && this.imageUrl == imageUrl) return
        labelText = text
        this.imageUrl = imageUrl
        this.text = text
        setLabelDrawable(null)
        if (imageUrl.isNullOrEmpty()){
            // Clearing the target cancels any pending load, so a slow earlier request cannot
            // attach its image to the new text.
            Glide.with(this).clear(target)
        }else{
            Glide.with(this).load(imageUrl).into(target)
        }
    }
}
