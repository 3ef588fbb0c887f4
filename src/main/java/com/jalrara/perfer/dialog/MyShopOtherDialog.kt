/*
 * Shows a dialog that lists menu contents passed in as a JSON string and opens an item's jump URL
 * when it is tapped. newInstance stores the JSON in the arguments bundle. initViews parses it with
 * Gson into the menu model and submits its contents to the adapter, and openJumpUrl rewrites the
 * URL before navigating.
 */
package com.jalrara.perfer.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.baselibs.widget.BaseDialogFragment
import com.jalrara.perfer.model.OptimizationPrefectureElseRoot
import com.jalrara.router.navigate
import app.myshop.binding.DialogMyshopOtherBinding
import app.shop.ui.ContentTitleAdapter

internal class MyShopOtherDialog : BaseDialogFragment<DialogMyshopOtherBinding>() {

    companion object {
        fun newInstance(data: String) = MyShopOtherDialog().apply {
            arguments = Bundle().apply { putString("key_shop_other_menu", data) }
        }
    }

    private var menu: OptimizationPrefectureElseRoot? = null

    private val adapter by lazy { ContentTitleAdapter(Glide.with(this)) }

    override fun initViews(view: View) {
        super.initViews(view)
        // If the argument is missing, Gson returns null, so the menu is null and the adapter is
        // given a null list.
        menu = Gson().fromJson(arguments?.getString("key_shop_other_menu"), OptimizationPrefectureElseRoot::class.java)
        binding.rvOther.adapter = adapter
        adapter.submitList(menu?.contents)
        adapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.run {
                openJumpUrl(this.jumpUrl)
            }
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun openJumpUrl(url: String?) {
        var newJumpUrl = url
        if (url?.startsWith("wx://page") == true) {
            newJumpUrl = url.replace("wx://page", ApiEnvManager.h5CmsUrl)
        }
        if (!TextUtils.isEmpty(newJumpUrl)) {
            navigate(newJumpUrl!!)
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        this.show(fragmentManager, "MyShopOtherDialog")
    }

}
