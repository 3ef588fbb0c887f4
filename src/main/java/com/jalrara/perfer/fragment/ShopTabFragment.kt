/*
 * Shows a shop section's category tabs above a view pager. newInstance stores the nav item as JSON
 * in the fragment arguments. onViewReady parses it back, asks ShopViewModel to load tabs for its
 * section id, then starts collecting the view model's shopTabs flow. Each non-null emission sets
 * up the tab strip and hands the data to the pager adapter.
 */
package com.jalrara.perfer.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.myshop.binding.FragmentMyshopOtherBinding
import app.shop.ui.ShopTabPagerAdapter
import com.google.gson.Gson
import com.jalrara.baselibs.base.BaseBindingFragment
import com.jalrara.baselibs.bean.TopNavItem
import com.jalrara.perfer.viewmodel.ShopViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import com.jalrara.baselibs.utils.viewLifecycleOwnerOrNull
import com.jalrara.baselibs.utils.ViewVisibilityUtils

class ShopTabFragment : BaseBindingFragment<FragmentMyshopOtherBinding>() {
    companion object {
        /**
         * A null data serializes to the JSON literal null, which fromJson later turns back into a
         * null navItem.
         */
        fun newInstance(data: TopNavItem?): ShopTabFragment {
            val fragment = ShopTabFragment()
            val bundle = Bundle().apply {
                putString("shop_other_data", Gson().toJson(data))
            }
            fragment.arguments = bundle
            return fragment
        }
    }
    private var navItem: TopNavItem? = null
    private val viewModel by viewModels<ShopViewModel>()
    private val adapter by lazy { ShopTabPagerAdapter(this) }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        // Missing arguments give a null string, for which Gson returns null, so no load is
        // requested.
        navItem = Gson().fromJson(arguments?.getString("shop_other_data"), TopNavItem::class.java)
        // Loading runs only for a non-empty section id, but collection starts either way.
        if (!TextUtils.isEmpty(navItem?.sectionId)) {
            viewModel.loadShopTabs(navItem?.sectionId!!)
        }
        observeTabData()
    }

    private fun observeTabData() {
        val data = viewModel.shopTabs
        // If this yields null, nothing is collected and the pager gets no adapter.
        viewLifecycleOwnerOrNull()?.apply {
            lifecycleScope.launch {
                // Collection restarts each time the view lifecycle reaches CREATED again and is
                // cancelled when it drops below that state.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    data.filterNotNull().collect {
                        // A single category hides the tab strip and shows the spacer instead;
                        // zero, several or null categories take the else branch.
                        if (it.categories?.size == 1) {
                            // 如果只有一个categories，隐藏tabLayout
                            ViewVisibilityUtils.hide(binding.tabLayout)
                            ViewVisibilityUtils.show(binding.space)
                        } else {
                            ViewVisibilityUtils.hide(binding.space)
                            binding.tabLayout.setTabs(it.categories?.toMutableList())
                            binding.tabLayout.setupWithViewPager(binding.viewPager)
                        }
                        binding.viewPager.setOffscreenPageLimit(1)
                        // The adapter is fed and attached again on every emission, so the pager
                        // builds its pages from the latest tabs.
                        adapter.setShopTab(it)
                        binding.viewPager.setAdapter(adapter)
                    }
                }
            }
        }
    }

    override fun initialize() {
        super.initialize()
    }
}
