/*
 * Shows a horizontal list of hot movies from HotMoviesViewModel and keeps the whole section hidden
 * until a successful, non-empty response arrives. initialize wires the adapter, edge spacing, the
 * scroll indicator and the click handlers. onViewReady collects the view model's response flow
 * while the view is at least STARTED, then submits the list and adjusts visibility, the indicator
 * and the bottom padding. Item taps and the more button go through buyTicket, which requires
 * login, fetches a token while a notice dialog is shown, and opens a web page with the token and
 * an optional film id.
 */
package com.jalrara.lifecircle.fragment

import adapter.HotMovieAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.utils.LoginManager.requireLoginForFragment
import com.jalrara.baselibs.base.BaseBindingFragment
import com.jalrara.baselibs.widget.CommonDialogFragment
import com.jalrara.baselibs.widget.LoadingDialog
import com.jalrara.lifecircle.model.HotMoviesResp
import com.jalrara.lifecircle.viewmodel.HotMoviesViewModel
import com.jalrara.router.openWebPage
import lifecircle.binding.LifeCircleMoviesBinding
import com.jalrara.baselibs.utils.dp2pxFloat
import com.jalrara.baselibs.utils.lifecycleOwnerOrNull
import kotlin.math.roundToInt
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.jalrara.baselibs.utils.dpToPx

class LifeCircleMoviesFragment : BaseBindingFragment<LifeCircleMoviesBinding>() {

    private val viewModel: HotMoviesViewModel by viewModels()

    /**
     * Glide is bound to this fragment, so image loads follow its lifecycle; the adapter is first
     * created in initialize.
     */
    private val adapter by lazy {
        HotMovieAdapter(Glide.with(this))
    }

    override fun initialize() {
        binding.moviesRecyclerView.adapter = adapter
        binding.moviesRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the first and last adapter positions get a 7dp outer inset. With a single
                // item, position 0 takes the first branch, so only the left inset is applied.
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    outRect.left = view.dpToPx(7f)
                } else if (position == adapter.itemCount - 1) {
                    outRect.right = view.dpToPx(7f)
                }
            }
        })
        binding.indicator.attachToRecyclerView(binding.moviesRecyclerView)
        // The last position acts as a "more" entry and opens the purchase page with no film id.
        // For other positions, a null item from getItem makes the tap a no-op.
        adapter.setOnItemClickListener { _, _, position ->
            if (position == adapter.itemCount - 1) {
                buyTicket(null)
                return@setOnItemClickListener
            }
            val hotMovieInfo: HotMoviesResp.HotMovie = adapter.getItem(position) ?: return@setOnItemClickListener
            buyTicket(hotMovieInfo.id)
        }
        binding.btnMore.setOnClickListener {
            buyTicket(null)
        }
        // The section starts hidden; only the flow collector in onViewReady can make it visible
        // again.
        binding.root.visibility = View.GONE
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val responseFlow = viewModel.responseFlow
        // When no owner is returned, nothing is collected and the section stays hidden.
        val owner = lifecycleOwnerOrNull(viewLifecycleOwner)
        owner?.lifecycleScope?.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so the
            // flow is collected again after each restart.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                responseFlow.collect { respResult ->
                    if (respResult == null || !respResult.isSuccessful) return@collect
                    adapter.submitList(respResult.data?.hotMovieInfos)
                    binding.root.isVisible = !respResult.data?.hotMovieInfos.isNullOrEmpty()
                    // Posting defers the measurement until after the new list is laid out, so the
                    // scroll range reflects the submitted items. A missing activity skips the
                    // work.
                    binding.moviesRecyclerView.post {
                        val context = activity ?: return@post
                        val computeHorizontalScrollRange = binding.moviesRecyclerView.computeHorizontalScrollRange()
                        val width = binding.moviesRecyclerView.width
                        // The indicator and the larger padding depend on this check. For example,
                        // a range of 1200 px against a width of 1080 px shows the indicator and
                        // sets 20dp bottom padding; otherwise the padding is 10dp.
                        val hasOverflow = computeHorizontalScrollRange > width
                        binding.indicator.isVisible = hasOverflow
                        // 设置底部间距
                        binding.moviesRecyclerView.updatePadding(
                            bottom = (
                                if (hasOverflow) dp2pxFloat(
                                    context, 20f
                                ) else dp2pxFloat(context, 10f)
                            ).roundToInt()
                        )
                    }
                }
            }
        }
    }

    private fun buyTicket(movieId: String?) {
        requireLoginForFragment {
            lifecycleScope.launch {
                // The token request starts before the dialog appears, so it runs while the user
                // reads the notice.
                val tokenDeferred = async {
                    viewModel.fetchToken()
                }
                CommonDialogFragment.builder()
                    .title("温馨提示")
                    .message("电影票为三方代下单优惠出票，进入页面会使用您的手机号登录，付款后需等待1~50分钟后出票，请提前下单，如有疑问请联系客服。")
                    .confirmText("继续购票")
                    .cancelText("取消")
                    .cancelable(true)
                    .listener(object : CommonDialogFragment.OnCommonClickListener {
                        override fun onPositiveClick() {
                            lifecycleScope.launch {
                                // A loading dialog is shown only if the token is still pending; it
                                // is dismissed once await returns.
                                val dialog = if (tokenDeferred.isCompleted) null
                                else LoadingDialog.showWithoutMessage(requireActivity(), false)
                                val token = tokenDeferred.await()
                                dialog?.dismiss()
                                // A null token or movie id becomes an empty string in the query.
                                openWebPage(
                                    ApiEnvManager.h5CmsUrl + "/packageGoldShop/pages/MovieWeb/index?appid={}&menu=hiddenAll&token=" + (token
                                        ?: "") + "&film=" + (movieId ?: ""))
                            }
                        }
                    }).show(childFragmentManager)
            }
        }
    }

    fun refreshMovies() {
        // Reloaded results arrive through responseFlow and are handled by the collector in
        // onViewReady.
        viewModel.reload()
    }

}
