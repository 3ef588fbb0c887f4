/*
 * Shows banner images in a RecyclerView that seems to scroll without end. With two or more banners
 * the adapter reports Int.MAX_VALUE items, and toRealPosition folds every adapter position back
 * onto the list. Each holder wraps a full-size AppCompatImageView, and Glide loads its image with
 * a transform picked from photoScaleType. setBanners replaces the list and refreshes everything,
 * and clicks go to onItemClickListener together with the banner under the view.
 */
package com.jalrara.baselibs.widget

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.jalrara.baselibs.glide.fitXy
import com.jalrara.baselibs.utils.Logger

class ShopBannerAdapter(
    private val glideRequest: RequestManager,
    private val photoScaleType: ImageView.ScaleType
) : RecyclerView.Adapter<BannerViewHolder>() {

    var onItemClickListener: OnItemClickListener? = null
    private var banners: List<WoodyBanner.Data> = emptyList()

    /**
     * Maps an adapter position to a banner index, so with 3 banners position 7 gives 7 % 3 = 1.
     * Lists of zero or one banner always give 0.
     */
    fun toRealPosition(position: Int): Int {
        return if (banners.size <= 1) {
            0
        } else {
            position % banners.size
        }
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val realPos = toRealPosition(position)
        val banner = banners[realPos]
        val imageView = holder.itemView as ImageView

        var glideRequestBuilder = glideRequest
            .load(banner.imgUrl)

        // Scale types not listed here are only logged, and the image then loads without an
        // explicit transform.
        when (photoScaleType) {
            ImageView.ScaleType.FIT_CENTER ->
                glideRequestBuilder = glideRequestBuilder.fitCenter()
            ImageView.ScaleType.CENTER_CROP ->
                glideRequestBuilder = glideRequestBuilder.centerCrop()
            ImageView.ScaleType.CENTER_INSIDE ->
                glideRequestBuilder = glideRequestBuilder.centerInside()
            ImageView.ScaleType.FIT_XY ->
                glideRequestBuilder = glideRequestBuilder.fitXy()
            else -> Logger.d("不支持的放缩类型")
        }

        glideRequestBuilder.into(imageView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        val imageView = AppCompatImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val bannerViewHolder = BannerViewHolder(imageView)
        // The listener is set once per holder, so the position is read when the click happens. The
        // NO_POSITION check and getOrNull skip clicks on holders that are unbound or whose list
        // has shrunk.
        bannerViewHolder.itemView.setOnClickListener {
            val position = bannerViewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val realPos = toRealPosition(position)
            val banner = banners.getOrNull(realPos) ?: return@setOnClickListener
            // adapterPosition receives the raw adapter position, not the folded banner index.
            onItemClickListener?.onItemClick(
                this@ShopBannerAdapter,
                it,
                position,
                banner
            )
        }
        return bannerViewHolder
    }

    // 多于一张时返回极大值，实现无限循环滚动
    override fun getItemCount(): Int {
        return if (banners.size <= 1) {
            banners.size
        } else {
            Int.MAX_VALUE
        }
    }

    fun getBanners(): List<WoodyBanner.Data> = banners

    fun setBanners(banners: List<WoodyBanner.Data>?) {
        this.banners = banners ?: emptyList()
        // A full refresh is used because the item count can jump between 0, 1 and Int.MAX_VALUE.
        notifyDataSetChanged()
    }

    fun interface OnItemClickListener {
        fun onItemClick(
            adapter: ShopBannerAdapter,
            view: View,
            adapterPosition: Int,
            item: WoodyBanner.Data
        )
    }
}
