/*
 * Shows the store tab. initialize attaches the pager adapter and the status view's retry.
 * onViewReady starts collectors on the view model's three flows and only then calls loadTopContent
 * and loadHome. Top content rebuilds the pager and tabs, home data fills the search marquee, and
 * the load status drives the status view, whose retry reloads only the top content.
 */
package com.jalrara.perfer.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.myshop.binding.FragmentMyShopBinding
import app.shop.ui.MyShopTopPagerAdapter
import com.jalrara.baselibs.base.BaseBindingFragment
import com.jalrara.baselibs.utils.launchAndCollectIn
import com.jalrara.baselibs.widget.LoadStatusView
import com.jalrara.perfer.viewmodel.ShopViewModel

/**
 * 我店优选 tab: the top content of the store (its sections as tabs over a pager: page 0 the
 * recommended page, the others a section each), the hot search words in the search marquee, and
 * the load status of the top content.
 */
class StoreFragment : BaseBindingFragment<FragmentMyShopBinding>() {

    companion object {
        fun newInstance(): StoreFragment = StoreFragment()
    }

    private val viewModel by viewModels<ShopViewModel>()

    private lateinit var pagerAdapter: MyShopTopPagerAdapter

    override fun initialize() {
        super.initialize()
        pagerAdapter = MyShopTopPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        binding.loadStatusView.setLoadRetryCallback(object : LoadStatusView.LoadRetryCallback {
            override fun onRetry(view: View) {
                viewModel.loadTopContent()
            }
        })
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        // Lifecycle.State.CREATED is the state passed to launchAndCollectIn for all three
        // collectors, each tied to the view's lifecycle rather than the fragment's.
        viewModel.loadStatus.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.CREATED) {
            binding.loadStatusView.loadStatus = it
        }
        // The view model's content flows keep no value: they are collected before the loads start.
        viewModel.topContent.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.CREATED) { content ->
            content ?: return@launchAndCollectIn
            // A null content returns early and leaves the current pages and tabs. Otherwise the
            // adapter gets the content and is notified before the tabs are rebuilt, so the pager
            // already has its new pages when setupWithViewPager links the two.
            pagerAdapter.setTopContent(content)
            pagerAdapter.notifyDataSetChanged()
            // The old tabs are removed first, so tabs from an earlier load do not remain next to
            // the new ones.
            binding.tabLayout.removeAllTabs()
            binding.tabLayout.setTabs(content.topNavList)
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
        viewModel.home.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.CREATED) { home ->
            binding.marqueeViewSearchBox.startWithList(home?.position?.indexSearchGoodsInfoArr?.contents)
        }
        // Both loads start only after all three collectors are in place. The marquee gets a null
        // list when home, its position or the search entry is missing.
        viewModel.loadTopContent()
        viewModel.loadHome()
    }
}
