/*
 * Supplies the footer row of a paged list from the load state it is given. onCreateViewHolder
 * builds one centred TextView sized for the list's layout manager. onBindViewHolder turns each
 * state into footer text. A tap retries only while the adapter's current state is an error, so
 * taps during loading or at the end do nothing.
 */
package com.jalrara.home.widget

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.jalrara.baselibs.utils.dpToPx

/**
 * The footer of a goods list: it asks for the next page when it scrolls into view, shows the load
 * state, and retries on a tap after an error. It spans every column of [list]'s staggered
 * grid.
 */
class LoadMoreAdapter(private val list: RecyclerView) :
    TrailingLoadStateAdapter<LoadMoreAdapter.FooterViewHolder>() {

    class FooterViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder {
        val textView = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            textSize = 12f
            setTextColor(0xff999999.toInt())
            val height = dpToPx(44f)
            // A staggered grid needs its own LayoutParams to set isFullSpan; any other layout
            // manager gets plain RecyclerView params, so the footer still fills the width.
            layoutParams = if (list.layoutManager is StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    .apply { isFullSpan = true }
            } else {
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            }
        }
        textView.setOnClickListener {
            // this.loadState is the adapter's current state at tap time, not the loadState passed
            // when the holder was created.
            if (this.loadState is LoadState.Error) invokeFailRetry()
        }
        return FooterViewHolder(textView)
    }

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        // An error shows its own message when it has one and the retry prompt only when it has
        // none; NotLoading stays blank until the end of pagination is reached.
        holder.textView.text = when (loadState) {
            is LoadState.Loading -> "加载中..."
            is LoadState.Error -> loadState.error.message ?: "加载失败，点我重试～"
            is LoadState.NotLoading -> if (loadState.endOfPaginationReached) "没有更多了" else ""
            else -> ""
        }
    }
}
