/*
 * Shows a paged list of shops and reloads it whenever the shared location changes. Each location
 * emission calls requestShops, which stores the keyword, page size and sort and asks the view
 * model for a list. Responses arrive on the view model's shopInfoFlow, and the collector either
 * replaces the list or appends to it, depending on the view model's page counter. Load-more and
 * retry rebuild the request from the stored location, keyword, pageSize and sortArray, so those
 * fields must reflect the last query.
 */
package com.jalrara.lifecircle.fragment

import adapter.ShopAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.jalrara.base.business.bean.LocationInfo
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.baselibs.base.BaseBindingFragment
import com.jalrara.lifecircle.model.ShopInfo
import com.jalrara.lifecircle.model.ShopInfoResp
import com.jalrara.lifecircle.viewmodel.LifeCircleViewModel
import com.jalrara.router.navigate
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.jalrara.baselibs.utils.lifecycleOwnerOrNull
import lifecircle.binding.LifeCycleShopBinding
import ui.binding.PageEmptyBinding

class ShopListFragment : BaseBindingFragment<LifeCycleShopBinding>() {
    private val viewModel: LifeCircleViewModel by viewModels()

    /**
     * The Glide request manager is tied to this fragment, so image loads follow the fragment's
     * lifecycle.
     */
    private val imageAdapter by lazy { ShopAdapter(Glide.with(this)) }

    /**
     * Inflated lazily, so it is only built the first time a first page comes back empty.
     */
    private val emptyView by lazy {
        val bind = PageEmptyBinding.inflate(LayoutInflater.from(requireActivity()))
        bind.tvContentMessage.text = "暂时没有您要找的店铺"
        bind.root
    }

    companion object {
        /**
         * Each entry has the form field,direction and is passed to the view model unchanged; the
         * default sorts by distance ascending, then by sales descending.
         */
        private val DEFAULT_SORTS = arrayOf("distance,asc", "sales,desc")
        private val EVALUATE_SORTS = arrayOf("evaluate_score,desc", "sales,desc")
        private val SALES_SORTS = arrayOf("sales,desc")
        private val DISTANCE_SORTS = arrayOf("distance,asc")
        private val LEVEL_SORTS = arrayOf("shop_level_sort,desc")

        fun distanceSorts(): Array<String> = DISTANCE_SORTS

        fun evaluateSorts(): Array<String> = EVALUATE_SORTS

        fun defaultSorts(): Array<String> = DEFAULT_SORTS

        fun salesSorts(): Array<String> = SALES_SORTS

        fun levelSorts(): Array<String> = LEVEL_SORTS

        fun newFragment() = ShopListFragment()
    }

    /**
     * Stays null until LocationHelper emits a value, and requests built before then carry null lat
     * and lng.
     */
    private var location: LocationInfo? = null

    /**
     * Holds the last query's keyword and page size, which later load-more calls reuse.
     */
    private var keyword: String = ""
    private var pageSize: Int = 20

    /**
     * Stores keyword, pageSize and the sort for later load-more calls. The lat and lng values are
     * null until a location has arrived.
     */
    private fun requestShops(keyword: String = "", pageSize: Int = 20, sortArray: Array<String> = DEFAULT_SORTS) {
        this.keyword = keyword
        this.pageSize = pageSize
        this.sortArray = sortArray
        val req = ShopInfo(location?.lat, location?.lng, keyword, pageSize)
        return viewModel.loadShopList(req, sortArray)
    }

    private var sortArray: Array<String> = DEFAULT_SORTS

    /**
     * The category ID is sent as the keyword and i as the page size. Setting page to 1 makes the
     * collector replace the list instead of appending to it.
     */
    fun setCategory(categoryID: String, i: Int, sortArray: Array<String>) {
        viewModel.page = 1
        requestShops(categoryID, i, sortArray)
    }

    /**
     * Posting defers the scroll until pending layout work runs, so it lands after a newly
     * submitted list.
     */
    fun scrollToTop() {
        binding.rvShops.post {
            binding.rvShops.scrollToPosition(0)
        }
    }

    fun refresh() {
        requestShops()
    }

    /**
     * Wraps imageAdapter with a trailing load-state footer; initialize gives the RecyclerView the
     * combined adapter from this helper.
     */
    private val adapter by lazy {
        QuickAdapterHelper.Builder(imageAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    val req = ShopInfo(location?.lat, location?.lng, keyword, pageSize)
                    return viewModel.loadMoreShops(req, sortArray)

                }

                // Load-more only fires once the view model reports refreshed as true.
                override fun isAllowLoading(): Boolean {
                    return viewModel.refreshed
                }

                // Retry sends the same request as onLoad, built from the current stored query.
                override fun onFailRetry() {
                    val req = ShopInfo(location?.lat, location?.lng, keyword, pageSize)
                    return viewModel.loadMoreShops(req, sortArray)

                }
            }).build()
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        val observer: SharedFlow<ShopInfoResp> = viewModel.shopInfoFlow

        // Collect only while the resolved owner is at least CREATED
        val owner = lifecycleOwnerOrNull(viewLifecycleOwner)
        // When no owner resolves, nothing is collected and no response reaches the list.
        if (owner != null) {
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    observer.collect { resp ->
                        if (viewModel.page == 1) {
                            imageAdapter.submitList(resp.records)
                            if (resp.records.isNullOrEmpty()) {
                                adapter.trailingLoadState = LoadState.None

                                doOnVisible("showEmpty") {
                                    imageAdapter.stateView = emptyView
                                    imageAdapter.isStateViewEnable = true
                                }

                            } else {
                                adapter.trailingLoadState = LoadState.NotLoading(false)
                                doOnVisible("showEmpty") {
                                    imageAdapter.isStateViewEnable = false
                                }
                            }
                        } else {
                            // An empty later page sets NotLoading(true), which marks the end so no
                            // further load-more runs.
                            if (resp.records.isNullOrEmpty()) {
                                adapter.trailingLoadState = LoadState.NotLoading(true)

                            } else {

                                imageAdapter.addAll(resp.records)
                                adapter.trailingLoadState = LoadState.NotLoading(false)
                            }
                        }
                        // The click listener is set again on every emission, replacing the one set
                        // before it. It opens the shop's category page on the H5 CMS host, using
                        // the item's shopID.
                        imageAdapter.setOnItemClickListener { _, _, i ->
                            val item = imageAdapter.getItem(i)
                            if (item == null) return@setOnItemClickListener
                            val url = ApiEnvManager.h5CmsUrl + "/packageHL/pages/shopCategory/shopCategory?id=${item.shopID}"
                            navigate(url)
                        }
                    }

                }
            }
        }

    }


    override fun initialize() {
        super.initialize()
        // Attaching the combined adapter, rather than imageAdapter, puts the trailing footer after
        // the shop rows.
        binding.rvShops.adapter = adapter.adapter
        val locationFlow: StateFlow<LocationInfo?> = LocationHelper.locationState
        val owner = lifecycleOwnerOrNull(viewLifecycleOwner)
        if (owner != null) {
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // Every location update, including the first value the StateFlow replays,
                    // reloads with default arguments. That resets keyword, page size and the
                    // sort that load-more uses.
                    locationFlow.collect {
                        location = it
                        requestShops()
                    }
                }
            }
        }

    }
}
