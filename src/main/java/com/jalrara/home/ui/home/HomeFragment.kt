/*
 * Loads the home page through HomeViewModel and redraws from its flows. The page builds the tabs,
 * the refresh status drives the load-status view and hour delivery toggles the local-area button.
 * Each location update sets the title's area and asks for hour delivery there. Tab pages are child
 * fragments tagged content_<index>, added on their first selection and then hidden or shown.
 */
package com.jalrara.home.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.binding.HomeFragmentBinding
import com.google.android.material.tabs.TabLayout
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.baselibs.base.BaseBindingFragment
import com.jalrara.baselibs.utils.launchAndCollectIn
import com.jalrara.baselibs.widget.LoadStatusView
import com.jalrara.baselibs.widget.tablayout.CommonTabSelectListener
import com.jalrara.home.bean.Component
import com.jalrara.home.bean.HomePage
import com.jalrara.home.bean.HourDeliveryBody
import com.jalrara.home.ui.content.ContentFragment
import com.jalrara.router.navigate

/**
 * 首页 tab: the home page from the decoration api. Its navigation bar (navSingle) becomes the top
 * tabs, each tab a CMS content page (ContentFragment) in the fragment container; a home page without
 * one is shown as its only page. Above them: the search title with the page's rolling words and the
 * location, the local-area (hour delivery) button and the category strip.
 */
class HomeFragment : BaseBindingFragment<HomeFragmentBinding>() {

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    private val homeViewModel by viewModels<HomeViewModel>()

    /**
     * Shared with the activity. It receives the shown page and supplies the colour behind the
     * title.
     */
    private val pagerViewModel by activityViewModels<PagerViewModel>()

    /** The pages of the tabs, by tab index: their cms ids. */
    private var pageIds: List<String?> = emptyList()

    /** The skin's home background colour (MainActivity may set it before the view exists). */
    private var homeBgColor: Int? = null

    /** The skin's home background; null clears it. */
    fun applyHomeBgColor(color: Int?) {
        // Stored first so that initialize can apply it once the view exists. Before that, the
        // binding cannot be used.
        homeBgColor = color
        if (view != null) binding.viewBgTop2.setBackgroundColor(color ?: Color.TRANSPARENT)
    }

    override fun initialize() {
        super.initialize()
        applyHomeBgColor(homeBgColor)
        binding.loadStatusView.setLoadRetryCallback(object : LoadStatusView.LoadRetryCallback {
            override fun onRetry(view: View) {
                homeViewModel.refresh()
            }
        })
        binding.tabLayout.setCommonTabSelectListener(object : CommonTabSelectListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                showPage(tab?.position ?: return)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding.llCategory.setOnClickListener { "/pages/category/category".navigate() }
        binding.flLocalArea.setOnClickListener {
            // The pair's second value holds the hour-delivery result. Without a page id the tap
            // does nothing.
            val pageId = homeViewModel.hourDeliveryStateFlow.value?.second?.sameCityCmsConfigurationPageId
            if (!pageId.isNullOrEmpty()) "/packageMain/pages/activePage/activePage?id=$pageId".navigate()
        }
        // Skipped when the view model already holds a page, for example after a return from the
        // back stack. The page collector in onViewReady then shows that page again.
        if (homeViewModel.pageStateFlow.value == null) homeViewModel.refresh()
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        homeViewModel.refreshStatusFlow.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.STARTED) {
            binding.loadStatusView.loadStatus = it
        }
        homeViewModel.pageStateFlow.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.STARTED) { page ->
            page?.let { showHomePage(it) }
        }
        homeViewModel.hourDeliveryStateFlow.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.STARTED) {
            binding.flLocalArea.isVisible = it?.second?.hourDeliveryButtonShow == true
        }
        LocationHelper.locationState.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.STARTED) { location ->
            binding.searchTitleView.setLocationText(LocationHelper.formatArea(location))
            // The area text is set even for a null location. Hour delivery is requested only when
            // both coordinates are present, with an empty city when the city is missing.
            val latitude = location?.latitude ?: return@launchAndCollectIn
            val longitude = location.longitude ?: return@launchAndCollectIn
            homeViewModel.loadHourDelivery(HourDeliveryBody(latitude, longitude, location.city.orEmpty()))
        }
        // The colour of the shown page (its banner's, through ContentFragment) behind the title and tabs.
        pagerViewModel.secondaryIndexState.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.STARTED) {
            binding.viewBgTop.setBackgroundColor(it)
        }
    }

    private fun showHomePage(page: HomePage) {
        val search = page.components?.find { it.templateId == Component.SEARCH }
        binding.searchTitleView.setMarqueeItems(search?.info?.rollingWords)

        val navItems = page.components?.find { it.templateId == Component.NAV_SINGLE }?.info?.list.orEmpty()
        // Without a nav bar the page's own id is the only page; otherwise there is one id per nav
        // item, null where an item has no param. Three items give ids [a, b, c] and the tags
        // content_0 to content_2.
        val ids = if (navItems.isEmpty()) listOf(page.id) else navItems.map { it.param?.id }
        binding.tabLayout.isVisible = navItems.isNotEmpty()
        // An equal page (a refresh without changes) keeps the tabs and the pages they show.
        if (ids == pageIds && binding.tabLayout.tag == navItems) return
        // The tag keeps the nav items, so the next page's items can be compared against them with
        // equals.
        pageIds = ids
        binding.tabLayout.tag = navItems
        val transaction = childFragmentManager.beginTransaction()
        // All old pages are removed and committed at once, so showPage(0) below cannot find a
        // stale content_0 from the previous nav bar.
        childFragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.commitNow()
        binding.tabLayout.removeAllTabs()
        binding.tabLayout.setTabs(navItems)
        // A repeated showPage for the same index only shows the tagged fragment again.
        showPage(0)
    }

    /** Shows the content page of tab [index], created on its first selection, and hides the others. */
    private fun showPage(index: Int) {
        // Ignores an index outside the current pages, such as a tab event that arrives before the
        // pages are known.
        if (index !in pageIds.indices) return
        val tag = "content_$index"
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments.forEach { if (it.tag != tag) transaction.hide(it) }
        val fragment = childFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(binding.fragmentContainer.id, ContentFragment.newInstance(pageIds[index], index), tag)
        } else {
            transaction.show(fragment)
        }
        // Committed now so that the fragment list and findFragmentByTag reflect this page on the
        // next call.
        transaction.commitNow()
        // Tells the activity-scoped PagerViewModel which page id and index are now shown.
        pagerViewModel.selectedTag = pageIds[index]
        pagerViewModel.loadPage(index)
    }
}
