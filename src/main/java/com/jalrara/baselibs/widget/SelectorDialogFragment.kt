/*
 * Items go into an adapter owned by the fragment, so setItems and setOnItemClickListener can be
 * called before the dialog is shown. initViews gives that adapter to the layout's root
 * RecyclerView. onStart docks the window at the bottom at full width.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import ui.binding.DialogSelectorBinding

/**
 * A bottom dialog listing text items; a tap reports the item's position and closes the dialog.
 */
class SelectorDialogFragment : BaseDialogFragment<DialogSelectorBinding>() {

    private val adapter = object : BaseQuickAdapter<String, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER
                textSize = 16f
                // 16dp converted to pixels; at a density of 3 this is 48.
                val padding = (16 * context.resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: String?) {
            (holder.itemView as TextView).text = item
        }
    }

    fun setItems(items: List<String>) = adapter.submitList(items)

    fun setOnItemClickListener(listener: BaseQuickAdapter.OnItemClickListener<String>) {
        // The caller's listener runs first, then the dialog closes. A later call replaces this
        // wrapper.
        adapter.setOnItemClickListener { a, v, position ->
            listener.onClick(a, v, position)
            dismiss()
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        binding.root.layoutManager = LinearLayoutManager(requireContext())
        binding.root.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog and its window exist by then.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
