/*
 * Shows one CMS page, with a banner list above and a tab or goods pager below. `initialize` reads
 * `cmsId` and `pagerIndex` from the arguments, wires both adapters and the refresh and retry
 * callbacks, then asks `HomeViewModel` to load the page. Each page event cuts the component list
 * at the first `navLinkage`, `brand` or `goods` entry. Banner-type parts of that head go to the
 * recycler, and the entry that ends the head decides what the pager shows. The activity-scoped
 * `PagerViewModel` is shared with sibling pages: this fragment reports its banner colour under
 * `pagerIndex`, and it takes back a background colour and the selected tag.
 */
package com.jalrara.home.ui.content

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.binding.HomeContentBinding
import app.brand.adapter.CmsComponentAdapter
import com.bumptech.glide.Glide
import com.jalrara.baselibs.base.BaseBindingFragment
import com.jalrara.baselibs.widget.LoadStatusView
import com.jalrara.home.bean.Component
import com.jalrara.home.ui.adapter.CmsAdapterListeners.OnComponentItemClickCallback
import com.jalrara.home.ui.adapter.HomeContentPagerAdapter
import com.jalrara.home.ui.goods.GoodsFragment
import com.jalrara.home.ui.home.HomeViewModel
import com.jalrara.home.ui.home.PagerViewModel
import com.jalrara.baselibs.utils.launchAndCollectIn
import app.route.ComponentNavigator

class ContentFragment : BaseBindingFragment<HomeContentBinding>(),
    OnComponentItemClickCallback {

    private val homeViewModel by viewModels<HomeViewModel>()

    private val pagerViewModel by activityViewModels<PagerViewModel>()

    private lateinit var cmsId: String

    private var pagerIndex: Int = 0

    private val pagerAdapter by lazy {
        CmsComponentAdapter(this, Glide.with(this), this)
    }

    override fun initialize() {
        super.initialize()
        cmsId = arguments?.getString(KEY_CMS_ID).toString()
        // `getInt` returns 0 when the key is absent, and the elvis covers null arguments, so the
        // index defaults to 0.
        pagerIndex = arguments?.getInt(KEY_PAGER_INDEX) ?: 0
        // When the id is empty, nothing is wired and no load starts.
        if (TextUtils.isEmpty(cmsId)) {
            return
        }
        binding.rvCmsContent.setAdapter(pagerAdapter)
        homeViewModel.loadPage(cmsId)

        HomeContentPagerAdapter(this).apply {
            binding.viewPager.setAdapter(this)
            // Swiping is off, so pages change only through the tabs or `setCurrentItem`.
            binding.viewPager.setUserInputEnabled(false)
        }

        //商品大类banner背景变化回调
        pagerAdapter.setOnBackgroundColorChangeListener {
            // Tags each banner colour with this fragment's position, so the shared model knows
            // which page it came from.
            pagerViewModel.setPageColor(pagerIndex, it)
        }

        //刷新回调
        binding.swipeRefreshLayout.setOnRefreshListener {
            homeViewModel.loadPage(cmsId)
        }

        //重试回调
        binding.loadStatusView.setLoadRetryCallback(object : LoadStatusView.LoadRetryCallback {
            override fun onRetry(view: View) {
                homeViewModel.loadPage(cmsId)
            }
        })
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        // This collects on viewLifecycleOwner from CREATED onward.
        homeViewModel.pageEventsFlow.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.CREATED) { page ->
            val headIndex = page.components.orEmpty().indexOfFirst {
                it.templateId in listOf("navLinkage", "brand", "goods")
            }

            val headComponents = if (headIndex > -1) {
                page.components?.subList(0, headIndex + 1)
            } else page.components

            val bannerComponents = headComponents?.filter {
                it.templateId in listOf("advert", "notice", "cube", "divider")
            }?.toMutableList() ?: mutableListOf()

            pagerAdapter.submitList(bannerComponents)

            // The head ends at the first of these three kinds, so at most one of the three lookups
            // below is non-null. The if-chain therefore picks on that single closing entry.
            val tabComponent = headComponents?.findLast { it.templateId == "navLinkage" }
            val brandComponent = headComponents?.findLast { it.templateId == "brand" }
            val goodsComponent = headComponents?.findLast { it.templateId == "goods" }
            if (tabComponent != null) {
                binding.tabLayout.visibility = View.VISIBLE
                val tabList = tabComponent.info?.list.orEmpty()
                // List equality on the tag skips rebuilding the tabs when an identical list is
                // emitted again, for example after a refresh.
                if (binding.tabLayout.getTag() != tabList) {
                    binding.tabLayout.setTag(tabList)
                    binding.tabLayout.removeAllTabs()
                    tabList.forEach {
                        binding.tabLayout.addTab(it)
                    }
                    binding.tabLayout.setupWithViewPager(binding.viewPager)
                }

                // An empty tab list leaves the tabs visible but hides the pager.
                binding.viewPager.isVisible = tabList.isNotEmpty()
                val pagerData = tabList.mapIndexed { index, item ->
                    //商品数量写死为2
                    HomeContentPagerAdapter.PagerData(item = item, index = index, goodsItemCount = 2)
                }
                submitPagers(pagerData)
            } else if (goodsComponent != null) {
                binding.tabLayout.visibility = View.GONE
                binding.viewPager.visibility = View.VISIBLE
                // A null or non-numeric style falls back to 2. For example, "3" gives 3.
                val goodsCount =
                    goodsComponent.info?.style?.toIntOrNull() ?: 2 //自定义属性(商品展示行数)
                submitPagers(
                    listOf(
                        HomeContentPagerAdapter.PagerData(
                            component = goodsComponent,
                            index = 0,
                            goodsItemCount = goodsCount
                        )
                    )
                )
            } else if (brandComponent != null) {
                binding.tabLayout.visibility = View.GONE
                binding.viewPager.visibility = View.VISIBLE
                submitPagers(
                    listOf(
                        HomeContentPagerAdapter.PagerData(
                            component = brandComponent,
                            index = 0,
                            goodsItemCount = 2
                        )
                    )
                )
            } else {
                binding.tabLayout.visibility = View.GONE
                binding.viewPager.visibility = View.GONE
            }

            // This local shadows the `pagerAdapter` property, so here the name means the ViewPager
            // adapter, not the banner adapter.
            val pagerAdapter = binding.viewPager.adapter as HomeContentPagerAdapter
            if (pagerAdapter.itemCount > 0) {
                binding.viewPager.setCurrentItem(0, false)
                // Child GoodsFragments keep the data from their first arguments. Each child's
                // stored index selects the fresh entry at that position, which is written back
                // into its arguments and pushed to the fragment. Children with no stored data, or
                // with an index past the new list, are left as they are.
                childFragmentManager.fragments.forEach {
                    if (it is GoodsFragment) {
                        val data = it.arguments?.getParcelable<HomeContentPagerAdapter.PagerData>(
                            "data"
                        ) ?: return@forEach
                        val index = data.index
                        pagerAdapter.pagerData.getOrNull(index)?.let { data ->
                            it.arguments?.putParcelable("data", data)
                            it.setPagerData(data)
                        }
                    }
                }
            }
        }

        // Starts at CREATED, so the background colour also updates while the view is not started.
        pagerViewModel.primaryIndexState.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.CREATED) { color ->
            applyBackgroundColor(color)
        }

        // Load status is collected only while STARTED. The refresh spinner shows just for the
        // loading state.
        homeViewModel.loadStatusFlow.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.STARTED) {
            binding.swipeRefreshLayout.isRefreshing = it is LoadStatusView.LoadStatus2.LoadingStatus
            binding.loadStatusView.loadStatus = it
        }
    }

    /**
     * Passes the activity-wide selected tag along with the clicked item.
     */
    override fun onComponentItemClick(item: Component.Item) {
        ComponentNavigator.openComponentItem(requireActivity(), item, pagerViewModel.selectedTag)
    }

    /**
     * Builds a gradient from the same colour with its alpha bits cleared to the full colour. For
     * example, 0xFFFF0000 becomes 0x00FF0000 → 0xFFFF0000. The cast requires the view's background
     * to be a GradientDrawable.
     */
    private fun applyBackgroundColor(color: Int) {
        (binding.viewBgTop.background as GradientDrawable).colors =
            intArrayOf(color and 0xffffff, color)
    }

    /**
     * The last submitted list is kept in the pager's tag, so an equal list does not reset the
     * adapter's pages.
     */
    private fun submitPagers(list: List<HomeContentPagerAdapter.PagerData>) {
        if (binding.viewPager.tag != list) {
            binding.viewPager.tag = list
            val pagerAdapter = binding.viewPager.adapter as HomeContentPagerAdapter
            pagerAdapter.pagerData = list
        }
    }

    companion object {
        private const val KEY_CMS_ID = "cmsId"
        private const val KEY_PAGER_INDEX = "pagerIndex"
        /**
         * A null id is stored as given. `initialize` later reads it through `toString`.
         */
        fun newInstance(cmsId: String?, pagerIndex: Int): ContentFragment {
            return ContentFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CMS_ID, cmsId)
                    putInt(KEY_PAGER_INDEX, pagerIndex)
                }
            }
        }
    }
}
