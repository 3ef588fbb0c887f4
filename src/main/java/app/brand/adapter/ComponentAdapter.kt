/*
 * Renders a list of CMS Component objects in a RecyclerView, choosing one of four delegates per
 * item from its templateId. The fragment, Glide request manager and click callback are passed on
 * to the delegates that load images or report clicks. View holder creation is where the
 * staggered-grid full-span setting is applied.
 */
package app.brand.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.RequestManager
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalrara.home.bean.Component
import com.jalrara.home.ui.adapter.CmsAdapterListeners

/**
 * item adapter
 */
class ComponentAdapter(
    val fragment: Fragment, private val requestManager: RequestManager, private val clickCallback: CmsAdapterListeners.OnComponentItemClickCallback
) : BaseMultiItemAdapter<Component>() {

    /**
     * Only templateId picks the view type. "advert" goes to the banner binder, "divider" to the
     * space delegate and "notice" to the notice delegate. "cube", any other value and a null
     * templateId all map to 1000, so an unknown template renders as a cube.
     */
    init {
        addItemType(1000, CmsCubeDelegate(requestManager, clickCallback))
            .addItemType(1002, SpaceDelegate())
            .addItemType(1001, ComponentBannerBinder(fragment, requestManager, clickCallback))
            .addItemType(1003, NotifyDelegate()).onItemViewType { position, list ->
            when (list[position].templateId) {
                "advert" -> 1001
                "divider" -> 1002
                "notice" -> 1003
                "cube" -> 1000
                else -> 1000
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The holder comes from the delegate registered for viewType. Only after that are its
        // layout params checked for the StaggeredGridLayoutManager type and isFullSpan set.
        return super.onCreateViewHolder(context, parent, viewType).apply {
            itemView.run {
                (if (layoutParams is StaggeredGridLayoutManager.LayoutParams) layoutParams as StaggeredGridLayoutManager.LayoutParams
                else StaggeredGridLayoutManager.LayoutParams(layoutParams)).apply {
                    // 组件占满整行
                    isFullSpan = true
                }
            }
        }
    }

    companion object
}
