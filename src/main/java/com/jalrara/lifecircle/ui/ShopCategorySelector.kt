/*
 * Shows a three-column category picker in which each column is a CategoryAdapter list, and
 * choosing a row fills the next column with that row's subCategoryList. bindData must be called to
 * set up the adapters, restore any earlier choice from per-level row positions, and wire the click
 * handlers. setSortSelectListener must be called before the first final click, since the listener
 * is lateinit. selectedIndexes holds one row position per level and is kept in step by
 * updateSelection on each click. When a chosen row has no children, or a third-level row is
 * chosen, the listener receives that category and the current positions.
 */
package com.jalrara.lifecircle.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.chad.library.adapter4.BaseQuickAdapter
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.lifecircle.R
import com.jalrara.lifecircle.model.Category

import lifecircle.binding.CategoryFirstMenuItemBinding
import lifecircle.binding.MultiCategoryBinding

/**
 * 三级选择分类选择器
 */
class ShopCategorySelector : LinearLayout {
    private var categories: List<Category>? = null
    /**
     * Receives the final category and the per-level positions; because it is lateinit, a final
     * click before setSortSelectListener throws UninitializedPropertyAccessException.
     */
    private lateinit var sortSelectListener: (category: Category, categoryIds: List<Int>) -> Unit

    /**
     * 当前选中的三级分类下标，-1表示未选中，[0:一级，1：二级，2：三级]
     */
    private var selectedIndexes = mutableListOf<Int>()
    private var binding: MultiCategoryBinding

    constructor(context: Context) : this(context, null)
    /**
     * Inflates the layout with this view as parent and attaches it, so the three lists become
     * children of this LinearLayout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = MultiCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    }

    /**
     * Each value in selectedIds is read as a row position at its level, not looked up by id; for
     * example, [2, 0] highlights row 2 of dataList, shows its children in the second column and
     * highlights row 0 there. The list is copied with toMutableList, so later clicks leave the
     * caller's list unchanged.
     */
    fun bindData(dataList: List<Category>, selectedIds: List<Int>?) {
        this.categories = dataList
        // 各级选中下标
        selectedIndexes = selectedIds?.toMutableList() ?: mutableListOf()
        // 一级
        val firstAdapter = CategoryAdapter()
        binding.rvFirst.adapter = firstAdapter
        firstAdapter.submitList(dataList)
        // 二级
        val secondAdapter = CategoryAdapter(R.color.color_f5f7f7)
        binding.rvSecond.adapter = secondAdapter
        // 三级
        val thirdAdapter = CategoryAdapter(R.color.color_f2f5f4)
        binding.rvThird.adapter = thirdAdapter

        // 数据回填
        if (selectedIndexes.isNotEmpty()) {
            val firstSelectedPosition = selectedIndexes.getOrNull(0) ?: -1
            // 选中一级
            if (firstSelectedPosition in 0..dataList.lastIndex) {
                firstAdapter.selectedPosition = firstSelectedPosition
                // Redraws every row so the restored highlight shows.
                firstAdapter.notifyDataSetChanged()
                val firstCategory = dataList[firstSelectedPosition]
                val secondCategoryList = firstCategory.subCategoryList
                if (!secondCategoryList.isNullOrEmpty()) {
                    // 二级
                    secondAdapter.submitList(secondCategoryList)
                    val secondSelectedPosition = selectedIndexes.getOrNull(1) ?: -1
                    // 选中二级
                    if (secondSelectedPosition in 0..secondCategoryList.lastIndex) {
                        secondAdapter.selectedPosition = secondSelectedPosition
                        secondAdapter.notifyDataSetChanged()
                        val secondCategory = secondCategoryList[secondSelectedPosition]
                        val thirdCategoryList = secondCategory.subCategoryList
                        if (!thirdCategoryList.isNullOrEmpty()) {
                            // 三级
                            thirdAdapter.submitList(thirdCategoryList)

                            // When no third position is given, the third list is filled but its
                            // highlight is left unchanged.
                            val thirdSelectedPosition = selectedIndexes.getOrNull(2) ?: -1
                            // 选中三级
                            if (thirdSelectedPosition in thirdCategoryList.indices) {
                                thirdAdapter.selectedPosition = thirdSelectedPosition
                                thirdAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }

        // A click on a first-level row: a row without children is a final choice; otherwise its
        // children replace the second column and the third column is cleared.
        firstAdapter.setOnCategoryListener(object : OnCategoryListener {
            override fun onCategorySelected(position: Int, category: Category?) {
                // 一级选中
                updateSelection(0, position)
                // 没有下级，回调
                if (category?.subCategoryList.isNullOrEmpty()) {
                    sortSelectListener.invoke(category!!, selectedIndexes)
                    // 清空下级分类
                    secondAdapter.submitList(emptyList())
                    thirdAdapter.submitList(emptyList())
                } else {
                    if (selectedIndexes.size > 1) {
                        // 保留一级
                        selectedIndexes = selectedIndexes.subList(0, 1)
                    }
                    // 清空选中
                    secondAdapter.selectedPosition = -1
                    thirdAdapter.selectedPosition = -1

                    // 更新二级分类数据源
                    secondAdapter.submitList(category?.subCategoryList)
                    // 清空下级分类
                    thirdAdapter.submitList(emptyList())
                }
            }
        })
        // A second-level click follows the same rule one level down and leaves the first-level
        // choice and its column as they are.
        secondAdapter.setOnCategoryListener(object : OnCategoryListener {
            override fun onCategorySelected(position: Int, category: Category?) {
                // 二级选中
                updateSelection(1, position)
                // 没有下级，回调
                if (category?.subCategoryList.isNullOrEmpty()) {
                    sortSelectListener.invoke(category!!, selectedIndexes)
                    // 清空下级分类
                    thirdAdapter.submitList(emptyList())
                } else {
                    if (selectedIndexes.size > 2) {
                        // 保留一级 ,二级
                        selectedIndexes = selectedIndexes.subList(0, 2)
                    }

                    // 清空选中
                    thirdAdapter.selectedPosition = -1

                    thirdAdapter.submitList(category?.subCategoryList)
                }
            }
        })
        // Third-level rows are always treated as final, so the listener fires on every click here
        // whatever their subCategoryList holds.
        thirdAdapter.setOnCategoryListener(object : OnCategoryListener {
            override fun onCategorySelected(position: Int, category: Category?) {
                // 三级选中
                updateSelection(2, position)
                // 没有下级，回调
                sortSelectListener.invoke(category!!, selectedIndexes)
            }
        })
    }

    /**
     * @param updateIndex 点击的tab下标
     * @param value 对应的选中的item position
     */
    private fun updateSelection(updateIndex: Int, value: Int) {
        // 已有对应位置时直接设置成对应位置的值，不能直接add
        if (selectedIndexes.size > updateIndex) {
            // An entry already exists at this level, so it is overwritten rather than added after
            // the others.
            selectedIndexes[updateIndex] = value
        } else {
            // 对应位置之前未选中的级别也要用-1占位，否则索引取值不对
            while (selectedIndexes.size < updateIndex) {
                // Padding example: starting from [] with a click at level 2, position 4, two -1
                // entries are added and then 4, giving [-1, -1, 4].
                selectedIndexes.add(-1)
            }
            selectedIndexes.add(value)
        }

        // 上级修改时，裁剪掉更下级的选中
        if (selectedIndexes.size > updateIndex + 1) {
            // Example: [3, 1, 2] with a new first-level pick of 5 becomes [5, 1, 2] above and is
            // then cut to [5], since the deeper choices belonged to the old branch.
            selectedIndexes = selectedIndexes.subList(0, updateIndex + 1)
        }
    }

    /**
     * Must be called before any row that ends the choice is clicked.
     */
    fun setSortSelectListener(listener: (Category, List<Int>) -> Unit) {
        this.sortSelectListener = listener
    }

    /**
     * One adapter per column; it tracks a single highlighted row and reports clicks through
     * categoryListener.
     */
    inner class CategoryAdapter :
        BaseQuickAdapter<Category, BindingViewHolder<CategoryFirstMenuItemBinding>> {
        /**
         * This is the background for rows that are not highlighted. The third column passes the
         * same color used for the highlight, so there only the text color marks the choice.
         */
        private var backgroundRes: Int = R.color.white
        /**
         * Starts at 0, so the first row is drawn highlighted until bindData or a click changes it;
         * -1 means no row is highlighted.
         */
        var selectedPosition = 0
        private var categoryListener: OnCategoryListener? = null

        constructor() {}
        constructor(@ColorRes backgroundRes: Int) {
            this.backgroundRes = backgroundRes
        }

        fun setOnCategoryListener(listener: OnCategoryListener) {
            categoryListener = listener
        }

        /**
         * Rebinds only the old and new rows to move the highlight, then reports the new position;
         * if the same row is clicked again, both notifications hit that one row.
         */
        private fun onItemClick(position: Int, item: Category?, view: View) {
            val lastSelectedPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(lastSelectedPosition)
            notifyItemChanged(selectedPosition)
            categoryListener?.onCategorySelected(selectedPosition, item)

        }

        override fun onBindViewHolder(
            holder: BindingViewHolder<CategoryFirstMenuItemBinding>,
            position: Int,
            item: Category?
        ) {
            holder.binding.tvMenuName.text = item?.categoryName.toString()
            val context = holder.itemView.context
            if (position == selectedPosition) {
                holder.binding.root.setBackgroundResource(R.color.color_f2f5f4)
                holder.binding.tvMenuName.setTextColor(ContextCompat.getColor(context, R.color.color_ff0449))
            } else {
                holder.binding.root.setBackgroundResource(backgroundRes)
                holder.binding.tvMenuName.setTextColor(ContextCompat.getColor(context, R.color.color_1d2129))
            }

            // The handler is replaced on every bind, so it uses the position and item from the
            // latest bind of this holder.
            holder.binding.root.setOnClickListener {
                onItemClick(position, item, it)
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder<CategoryFirstMenuItemBinding> {
            // attachToParent is false because the RecyclerView adds the item view itself.
            return BindingViewHolder(
                CategoryFirstMenuItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * An adapter calls this on the selector after a row click, passing the row position and its
     * category.
     */
    interface OnCategoryListener {
        fun onCategorySelected(position: Int, category: Category?)
    }
}
