/*
 * Turns a list of CMS `Component` items into a multi-type list, choosing a view type and delegate
 * from each item's `templateId`. The banner delegate's background colour changes go through a
 * lambda that reads `backgroundColorListener` only when a change arrives, so an outside listener
 * can be attached or replaced after construction.
 */
package app.brand.adapter

import androidx.fragment.app.Fragment
import com.bumptech.glide.RequestManager
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalrara.home.bean.Component
import com.jalrara.home.ui.adapter.CmsAdapterListeners

class CmsComponentAdapter(
    private val fragment: Fragment,
    private val requestManager: RequestManager,
    private val advertClickListener: CmsAdapterListeners.OnComponentItemClickCallback
) :
    BaseMultiItemAdapter<Component>() {

    /**
     * When this is null, colour changes from the banner delegate are dropped.
     */
    private var backgroundColorListener: CmsAdapterListeners.OnBackgroundColorChangeListener? = null

    init {
        val bannerDelegate = ComponentBannerBinder(fragment, requestManager, advertClickListener)
        bannerDelegate.setOnBackgroundColorChangeListener { color ->
            // 转发给外部设置的监听器
            backgroundColorListener?.onBackgroundColorChanged(color)
        }
        // These type numbers must match the values from `onItemViewType` below. For example,
        // `templateId` "divider" yields 3 and is drawn by `SpaceDelegate`, while any id not
        // listed, including null, yields 1 and uses `CmsCubeDelegate`.
        addItemType(1, CmsCubeDelegate(
            requestManager, advertClickListener
        ))
            .addItemType(3, SpaceDelegate())
            .addItemType(2, bannerDelegate)
            .addItemType(4, NotifyDelegate())
            .onItemViewType { position, list ->
                // 根据模板ID确定条目类型，未知模板按魔方处理
                when(list[position].templateId) {
                    "advert" -> 2
                    "divider" -> 3
                    "notice" -> 4
                    else -> 1
                }
            }
    }

    /**
     * 设置背景颜色变化监听器
     */
    fun setOnBackgroundColorChangeListener(listener: CmsAdapterListeners.OnBackgroundColorChangeListener?) {
        this.backgroundColorListener = listener
    }

    companion object
}
