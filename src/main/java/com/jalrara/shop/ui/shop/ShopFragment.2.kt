/*
 * Shop screen fragment that sends clicks on the action view to the view model and draws the view
 * model's and LocationHelper's data into the bound views. While the view lifecycle is at least
 * STARTED, four coroutines collect four flows: the seckill countdown, the current location, the
 * locating state and the seckill list. The location label is written by two of these collectors,
 * so whichever emits last decides its text.
 */
package com.jalrara.shop.ui.shop

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.baselibs.utils.RichTextHelper
import com.jalrara.shop.databinding.FragmentShopBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class ShopFragment : BaseViewModelFragment<FragmentShopBinding, ShopViewModel>(){

    override fun initialize() {
    }

    override fun bindListener() {
        super.bindListener()
        // The listener keeps a reference to this fragment and forwards every click to
        // viewModel.onActionClick.
        binding.actionView.setOnClickListener(ShopClickListener(this))
    }

    override fun createViewModel(): ShopViewModel {
        return ViewModelProvider(this)[ShopViewModel::class.java]
    }

    override fun bindData() {
    }

    override fun onObserveLiveData() {
        super.onObserveLiveData()
    }

    override fun onLaunchAndRepeatStarted() {
        if (mIsFirstEnterEvent) {
            mIsFirstEnterEvent = false
        }
    }

    override fun onLaunchAndRepeatFlows(scope: CoroutineScope) {
        // The view's lifecycle owner is used instead of the fragment, so collection ends when the
        // view is destroyed and binding is not touched after that.
        val owner: LifecycleOwner = viewLifecycleOwner

        owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the view drops below STARTED and runs it
            // again on each return, so every flow is collected again after coming back from the
            // background.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.seckillTimeFlow.collect {
                    updateSeckillTime(it)
                }
            }
        }

        // 观察当前地址
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.locationFlow.collect {
                    binding.locationView.setLocationText(LocationHelper.formatArea(it))
                }
            }
        }

        // 观察当前的定位状态
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                LocationHelper.mLocatingFlow.collect {
                    if (it) {
                        binding.locationView.setLocationText("定位中")
                    } else {
                        // When locating finishes, the label shows the cached location, not the
                        // latest value from locationFlow.
                        val info = LocationHelper.getCachedLocation()
                        binding.locationView.setLocationText(LocationHelper.formatArea(info))
                    }
                }
            }
        }

        // 观察秒杀倒计时列表
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.seckillFlow.collect {
                    listViewAdapter.submitList(it)
                }
            }
        }
    }

    override fun onObservePageLiveData() {
    }

    /**
     * A null pair clears the countdown. Otherwise first tells whether the event has not started
     * yet, and second is the remaining time in milliseconds.
     */
    private fun updateSeckillTime(result: Pair<Boolean, Long>?) {
        runNamed("updateSeckillTime") {
            if (result == null) {
                binding.countdownView.text = ""
                return@runNamed
            }
            // Example: 3,725,000 ms is 3725 s, which gives hour 1, minute 62 % 60 = 2 and second
            // 5, so the text is "01:02:05". Hours do not wrap, so 90000 s shows as 25 hours.
            val secondLong = result.second / 1000
            val hour = secondLong / TimeUnit.HOURS.toSeconds(1)
            val minute = (secondLong / TimeUnit.MINUTES.toSeconds(1)) % 60
            val second = secondLong % 60
            val timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second)
            val prefixText = if (result.first) "距离本场活动开始" else "距离本场活动结束"
            // The whole text is passed first, then the prefix and time parts are appended with
            // their own color and bold typeface.
            RichTextHelper.newBuilder(requireActivity(), "$prefixText $timeText")
                .append(prefixText).setColor(Color.parseColor("#BB8888"))
                .append(timeText).setTypeface(Typeface.DEFAULT_BOLD)
                .applyTo(binding.countdownView)
        }
    }

    companion object {
        fun newInstance(): ShopFragment {
            val fragment = ShopFragment()
            return fragment
        }
    }

    private class ShopClickListener(private val shop: ShopFragment) : View.OnClickListener {
        override fun onClick(view: View?) {
            shop.viewModel.onActionClick()
        }
    }
}
