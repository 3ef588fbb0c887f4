package com.jalrara.baselibs.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A plain holder of one banner or list item view. */
class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)
