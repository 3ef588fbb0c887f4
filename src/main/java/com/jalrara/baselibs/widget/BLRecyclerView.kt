/*
 * A RecyclerView whose background is built from the layout's attributes by BackgroundFactory as
 * the view is constructed.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.BackgroundFactory

/**
 * A RecyclerView that takes its background from the bl_* attributes.
 */
class BLRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    init {
        BackgroundFactory.setViewBackground(context, attrs, this)
    }
}
