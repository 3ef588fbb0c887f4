/*
 * Adapts a CMS cube component into a CmsCubeView row inside a BaseMultiItemAdapter. onCreate gives
 * each new view the view pool and Glide RequestManager held by this delegate, so every cube row it
 * creates shares them. onBind sets the cube layout from the icon type, then the background and
 * image list. It also sets a click listener that maps a tapped index back to the component's list
 * entry and hands that entry to the callback.
 */
package app.brand.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.home.bean.Component
import com.jalrara.home.ui.adapter.CmsAdapterListeners.OnComponentItemClickCallback
import com.jalrara.home.widget.CmsCubeView
import com.jalrara.home.widget.CubeData
import app.binding.CmsCubeBinding
import image.ImageUrlUtils

class CmsCubeDelegate(
    private val requestManager: RequestManager,
    private var onComponentItemClickCallback: OnComponentItemClickCallback
) : BaseMultiItemAdapter.OnMultiItemAdapterListener<Component, BindingViewHolder<CmsCubeBinding>> {

    /**
     * One pool per delegate instance, passed to every CmsCubeView this delegate inflates.
     */
    private val viewPool = CmsCubeView.ImageViewPool()
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<CmsCubeBinding> {
        val layoutInflater = LayoutInflater.from(context)
        val itemView = CmsCubeBinding.inflate(layoutInflater, parent, false)
        itemView.root.debugMode = ApiEnvManager.testMode
        itemView.root.setViewPool(viewPool)
        itemView.root.setRequestManager(requestManager)
        return BindingViewHolder(itemView)
    }

    private fun onCubeImageClick(card: Component?, holder: CmsCubeDelegate, view: View, index: Int) {
        val imgData =
            card?.info?.list?.getOrNull(index)
        imgData?.let { holder.onComponentItemClickCallback.onComponentItemClick(imgData) }
    }

    override fun onBind(
        holder: BindingViewHolder<CmsCubeBinding>,
        position: Int,
        item: Component?
    ) {
        holder.bindCube(position, item)

    }

    private fun BindingViewHolder<CmsCubeBinding>.bindCube(
        position: Int,
        item: Component?
    ) {
        val cubeView = itemView as CmsCubeView
        // A null icon type falls back to an empty string for both the cube type and the row count
        // lookups.
        cubeView.changeCubeType(
            CmsCubeView.getCubeType(item?.info?.iconType ?: ""),
            CmsCubeView.getRowCount(item?.info?.iconType ?: "")
        )
        // Each entry yields its raw URL, or an empty string when absent, plus the
        // ImageUrlUtils.toBigImgUrl form of it.
        val cubeData = item?.info?.list?.map { CubeData(it.imgUrl ?: "", ImageUrlUtils.toBigImgUrl(it.imgUrl)) }
        if(item?.info?.isBglucency == true){
            cubeView.background = null
        }else{
            cubeView.setBackgroundColor(item?.info?.bkColor)
        }
        cubeView.setNewData(cubeData ?: emptyList())
        // The listener is replaced on every bind so it captures the item now shown, and a recycled
        // view never reports clicks against its previous component.
        cubeView.setOnImageClickListener(object : CmsCubeView.OnImageClickListener {
            override fun onImageClick(view: View, index: Int) {
                onCubeImageClick(item, this@CmsCubeDelegate, view, index)
            }
        })
    }
}
