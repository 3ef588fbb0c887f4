/*
 * Shows goods from the activity-scoped HomeContentViewModel in a two-column staggered RecyclerView
 * and mirrors its load state in a refresh layout and an empty view. initUi builds the list, and
 * then initData and initData2 wire view-model flows and the AppFloatingViewModel visibility
 * LiveData to it. A location change reloads goods at once if the page is visible; otherwise
 * _bClearGoodsPending defers the reload until the visibility observer sees the page shown again.
 * bIsFirstVisible, reset on every Reset event, lets the first non-empty load state post one i1(0)
 * call.
 */
package com.jalrara.home.ui.goods

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jalrara.home.databinding.HomeGoodsFragmentBinding
import com.jalrara.home.ui.adapter.CmsGoodsSortAdapter
import com.jalrara.home.ui.home.HomeContentViewModel
import ka.a_2

/**
 * 商品页面Fragment：用于显示商品列表
 */
class GoodsFragment : Fragment() {

  // 视图绑定对象
  private var _binding: HomeGoodsFragmentBinding? = null
  // 非空视图绑定
  private val binding get() = _binding!!
  // 悬浮窗视图模型（Activity级共享）
  val sharedFloatingViewModel: AppFloatingViewModel by activityViewModels()

  // 商品适配器
  private lateinit var cmsGoodsSortAdapter: CmsGoodsSortAdapter
  // 当前商品页可见性状态
  private var _bVisible = false
  // 标记：定位变化后等切回当前页再刷新
  private var _bClearGoodsPending = false
  // 首次加载：RecyclerView完成滚动到顶部
  private var bIsFirstVisible = true
  // 流布局分隔项装饰器
  private val spacingItemDecoration = object : RecyclerView.ItemDecoration() {
    // Full-span items get no offsets. Column 0 gets a_2.a(view, 8f) on its outer left and 4f on
    // its inner right, and column 1 gets the mirror, so the gaps come out even.
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      // The cast relies on the StaggeredGridLayoutManager that initUi installs.
      val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
      if(lp.isFullSpan) {
        return
      }else{
        if (lp.spanIndex == 0){
          outRect.left = a_2.a(view, 8f)
          outRect.right = a_2.a(view, 4f)
        }else{
          outRect.left = a_2.a(view, 4f)
          outRect.right = a_2.a(view, 8f)
        }
        outRect.top = a_2.a(view, 8f)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = HomeGoodsFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  /**
   * initUi must run first because it assigns the lateinit cmsGoodsSortAdapter, which the
   * collectors and observer registered next read.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    initUi()
    initData()
    initData2()
  }

  /**
   * 初始化数据
   */
  private fun initData2() {
    sharedFloatingViewModel.goodsVisible.observe(viewLifecycleOwner) { visible ->
      val visibleChanged = _bVisible != visible
      _bVisible = visible
      // An unchanged value, such as a repeated true, never triggers a reload. It only posts i1(0)
      // when the page is visible and the adapter has items.
      if (!visibleChanged) {
        if (_bVisible) {
          val scrollToTop = cmsGoodsSortAdapter.itemCount > 0
          binding.recyclerView.post {
            if (scrollToTop) {
              binding.recyclerView.post { binding.recyclerView.i1(0) }
            }
          }
        }
        return@observe
      }

      // 切到当前页：若定位期间被挂起，这里补一次刷新（会触发列表重置）
      if (_bVisible) {
        // The pending flag is set by the locationInfo collector when the location changed while
        // this page was hidden.
        if (_bClearGoodsPending) {
          _bClearGoodsPending = false
          homeViewModel.reloadGoodsIfWaiting()
        }else {
          val scrollToTop = cmsGoodsSortAdapter.itemCount > 0
          binding.recyclerView.post {
            if (scrollToTop) {
              binding.recyclerView.post { binding.recyclerView.i1(0) }
            }
          }
        }
      }
    }
  }

  /**
   * 初始化UI
   */
  private fun initUi() {
    cmsGoodsSortAdapter = CmsGoodsSortAdapter()
    val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    this.binding.recyclerView.layoutManager = layoutManager


      // Results of loadMoreWaterfall come back through the listEvent Append branch and the
      // loadState collector, which calls finishLoadMore.
      this.binding.smartRefreshLayout.setOnLoadMoreListener {
        homeViewModel.loadMoreWaterfall()
      }
      this.binding.smartRefreshLayout.isNestedScrollingEnabled = false

    this.binding.recyclerView.layoutManager = layoutManager
    this.binding.recyclerView.adapter = cmsGoodsSortAdapter
    // Adding only when none is present keeps the offsets from being applied twice.
    if (this.binding.recyclerView.itemDecorationCount == 0) {
      this.binding.recyclerView.addItemDecoration(spacingItemDecoration)
    }
    this.binding.recyclerView.setHasFixedSize(true)
    (this.binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    this.binding.recyclerView.isNestedScrollingEnabled = true
  }

  /**
   * 初始化数据
   */
  private fun initData() {
    // 收集排序栏显示开关
    homeViewModel.sortEnabled.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.STARTED) { enabled ->
      cmsGoodsSortAdapter.setShowHeader(enabled)
    }
    // 收集排序状态
    homeViewModel.sortStatus.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.STARTED) { status ->
      cmsGoodsSortAdapter.setSortStatus(status)
    }
    // 收集定位变化：当前为商品页时，可见则立即刷新，否则等切回再刷新
    homeViewModel.locationInfo.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.STARTED) {
      // && binds tighter than ||, so this matches Goods, or Cms with cmsPageType "goods".
      if (homeViewModel.pageType == HomeContentViewModel.PageType.Goods ||
        homeViewModel.pageType == HomeContentViewModel.PageType.Cms && homeViewModel.cmsPageType == "goods"
      ) {
        if (_bVisible) {
          _bClearGoodsPending = false
          homeViewModel.reloadGoodsIfWaiting()
        } else {
          _bClearGoodsPending = true
        }
      }
    }
    // 收集加载状态
    homeViewModel.loadState.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
      binding.smartRefreshLayout.finishLoadMore(0, !state.hasMore, !state.hasMore)
      // The empty text shows only while refreshing with no items and no error. Every other state
      // hides the view first.
      if (state.isRefreshing && state.isEmpty && state.error == null) {
        binding.emptyView.show("暂无商品")
      } else {
        binding.emptyView.hide()
      }
      // This runs after the hide, so an error outside a refresh wins. For example,
      // isRefreshing=false with a non-null error ends up showing "加载异常".
      if (state.error != null && !state.isRefreshing) {
        binding.emptyView.show("加载异常")
      }
      // An empty list that still has more pages triggers another page load at once.
      if (state.isEmpty && state.hasMore) {
        binding.smartRefreshLayout.autoLoadMore(0)
      }
      if (state.isEmpty.not() && bIsFirstVisible) {
        bIsFirstVisible = false
        binding.recyclerView.post { binding.recyclerView.i1(0) }
      }
    }

    // 收集列表变更事件
    homeViewModel.listEvent.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.STARTED) { event ->
      when (event) {
        is CsmGoodListEvent.Reset -> {
          // Setting this again lets the next non-empty loadState post i1(0) for the new list.
          bIsFirstVisible = true
          cmsGoodsSortAdapter.submitList(event.list)
        }

        is CsmGoodListEvent.Append -> cmsGoodsSortAdapter.addItems(event.list)
        is CsmGoodListEvent.RemoveById -> cmsGoodsSortAdapter.removeItemById(event.goodsId, event.pinId)
      }
    }
  }

  /**
   * 当前Fragment视图销毁时清理binding，避免内存泄漏
   */
  override fun onDestroyView() {
    super.onDestroyView()
    // The binding getter throws once this is null. The collectors bound to viewLifecycleOwner stop
    // before this point.
    this._binding = null
  }

  /**
   * The delegate resolves lazily on first access, so declaring it after its uses is fine. It is
   * shared with the activity.
   */
  private val homeViewModel: HomeContentViewModel by activityViewModels()
}
