/*
 * Drives one page of the home pager. From the saved pager data it decides whether the page shows a
 * CMS layout, a product list or a brand list, and it exposes the results as state flows. A CMS
 * page first fetches its layout and prefetches image sizes for cube and advert components. It then
 * finds the first goods or brand component and pages through it the same way a plain goods or
 * brand page does. Product and brand loads share one job, one page counter and one load state, so
 * starting one cancels the other, and refresh continues from the last page that loaded. Callers
 * start with loadInitial; refresh, reloadGoods and changeSortStatus rely on the contentType and
 * contentId that it or the CMS load sets.
 */
package com.jalrara.home.ui.home

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.baselibs.net.response.BaseResponse
import com.jalrara.baselibs.utils.JsonUtils
import com.jalrara.home.bean.CmsPageBrandListReq
import com.jalrara.home.bean.CmsPageBrandResp
import com.jalrara.home.bean.CmsPageProductReq
import com.jalrara.home.bean.CmsPageProductResp
import com.jalrara.home.bean.Component
import com.jalrara.home.bean.CsmGoodsSortStatus
import com.jalrara.home.bean.HomePage
import com.jalrara.home.bean.ProdInfoConfigVO
import com.jalrara.home.ui.adapter.HomeContentPagerAdapter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Reads its pager data from the saved-state key "data", and only updatePagerData replaces it
 * afterwards.
 */
class HomeContentViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Chosen from the pager data in init and in updatePagerData: an item means Cms, a component
     * whose templateId is "brand" means Brand, and anything else, including missing pager data,
     * means Goods.
     */
    enum class PageType {
        Cms,
        Goods,
        Brand
    }

    private val repository = CmsRepository()

    /**
     * CMS 组件数据
     */
    private val _homePage = MutableStateFlow<HomePage?>(null)
    val homePage = _homePage.asStateFlow()

    /**
     * 当前内容是否为商品列表
     */
    private val _loading = MutableStateFlow(false)

    /**
     * Set to true before product loads, and to false before brand loads or when a CMS layout has
     * no goods or brand component.
     */
    val loading = _loading.asStateFlow()

    /**
     * A plain flag, not a flow. It is set to false while a CMS layout is being fetched and to true
     * once that fetch or a product or brand response comes back, and setLoading lets callers
     * change it too.
     */
    private var loadingStatus: Boolean = false

    val isLoading: Boolean
        get() = loadingStatus

    /**
     * CMS 组件商品数据
     */
    private val _products = MutableStateFlow<List<CmsPageProductResp.Record>>(emptyList())
    val products = _products.asStateFlow()

    /**
     * CMS 组件品牌数据
     */
    private val _brands = MutableStateFlow<List<CmsPageBrandResp.Record>>(emptyList())
    val brands = _brands.asStateFlow()

    /**
     * CMS 组件商品加载状态
     */
    private val _loadState = MutableStateFlow<LoadState>(LoadState.None)
    val loadState = _loadState.asStateFlow()

    /// CMS 组件商品排序状态
    private val _sortStatus = MutableStateFlow<CsmGoodsSortStatus>(CsmGoodsSortStatus.Default)
    val sortStatus = _sortStatus.asStateFlow()

    fun reloadGoods() {
        // Covers both a standalone goods page and a CMS page whose first list component is goods;
        // it always restarts at page 1 with the current sort.
        if (pageType == PageType.Goods || contentType == "goods") {
            contentId?.takeIf { it.isNotEmpty() }?.let { loadProducts(it, 1) }
        }
    }

    /**
     * Pager Data
     */
    var pagerData: HomeContentPagerAdapter.PagerData? = savedStateHandle["data"]
        private set

    /// 页面类型
    var pageType: PageType = PageType.Cms
        private set


    /// 当前商品/品牌加载任务
    private var loadJob: Job? = null

    /// 当前 CMS 页面加载任务
    private var homePageJob: Job? = null

    /// 当前加载的页码
    private var page: Int = 0
    /**
     * The number of records requested per page; a response shorter than this marks the last page.
     */
    private val pageSize: Int = 20

    var contentType: String? = null
        private set
    private var contentId: String? = null


    /**
     * Falls back to 2 when there is no pager data or the data carries no goodsItemCount.
     */
    val initialPage: Int = pagerData?.goodsItemCount ?: 2

    init {

        pageType = when {
            pagerData?.item != null -> PageType.Cms
            pagerData?.component?.templateId == "brand" -> PageType.Brand
            else -> PageType.Goods
        }
    }


    /**
     * 刷新数据
     */
    fun refresh() {
        // A CMS page whose layout never arrived retries the layout; otherwise the next page of the
        // current list is loaded, so after page 2 it asks for page 3. Nothing happens until
        // loadInitial or the CMS load has set contentType.
        if (pageType == PageType.Cms && homePage.value == null) {
            val currentContentId = pagerData?.item?.children?.firstOrNull()?.param?.id
            if (!currentContentId.isNullOrEmpty()) {
                loadHomePage(currentContentId)
            }
        } else if (contentType == "goods") {
            contentId?.let { loadProducts(it, page + 1) }
        } else if (contentType == "brand") {
            contentId?.let { loadBrands(it, page + 1) }
        }
    }


    /**
     * 加载首屏页面内容
     */
    fun loadInitial() {
        when (pageType) {
            PageType.Cms -> {
                // 初始化 Cms 首屏加载
                val currentContentId = pagerData?.item?.children?.firstOrNull()?.param?.id
                // Clears the previous content and fetches the layout of the first child; with no
                // such id the page is only cleared.
                resetState(currentContentId)
                return
            }

            PageType.Goods -> {
                viewModelScope.launch {
                    // Emitted in its own coroutine, so it may land after loadProducts below has
                    // already started.
                    _loading.emit(true)
                }
                // contentType and contentId are stored so that refresh, reloadGoods and
                // changeSortStatus can repeat the request later.
                contentType = "goods"
                contentId = pagerData?.component?.id
                loadProducts(pagerData?.component?.id.orEmpty(), 1)
                return
            }

            PageType.Brand -> {
                viewModelScope.launch {
                    _loading.emit(false)
                }
                contentType = "brand"
                contentId = pagerData?.component?.id
                loadBrands(pagerData?.component?.id.orEmpty(), 1)
                return
            }
        }
    }


    /**
     * 更新并重置页面数据
     */
    fun updatePagerData(pagerData: HomeContentPagerAdapter.PagerData): Boolean {
        // Returns true only when the data differs. It recomputes pageType but loads nothing and
        // leaves contentType, contentId and the lists as they are, so loading needs a separate
        // call such as loadInitial.
        if (this.pagerData != pagerData) {
            this.pagerData = pagerData
            this.pageType = when {
                pagerData.item != null -> PageType.Cms
                pagerData.component?.templateId == "brand" -> PageType.Brand
                else -> PageType.Goods
            }
            return true
        }
        return false
    }

    /**
     * 改变排序状态
     * @param sortType 排序状态
     */
    fun changeSortStatus(sortType: CsmGoodsSortStatus) {
        viewModelScope.launch {
            // The new sort is stored first so that loadProducts reads it through _sortStatus.
            _sortStatus.value = sortType
            if (pageType == PageType.Cms && _homePage.value == null) {
                val currentContentId = pagerData?.item?.children?.firstOrNull()?.param?.id
                if (!currentContentId.isNullOrEmpty()) {
                    loadHomePage(currentContentId)
                }
            } else {
                // Before any list is known, only the stored sort changes.
                contentType ?: return@launch
                contentId ?: return@launch

                // Both branches restart at page 1 and replace the list; brand requests do not
                // carry the sort.
                when (contentType) {
                    "goods" -> loadProducts(contentId.orEmpty(), 1)
                    "brand" -> loadBrands(contentId.orEmpty(), 1)
                    else -> {}
                }

            }
        }
    }

    /**
     * 加载品牌界面
     */
    private fun loadBrands(id: String, pageNo: Int) {
        // Brand and product loads share loadJob, so a new request cancels any pending one of
        // either kind and its response cannot overwrite newer data.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _loadState.emit(LoadState.Loading)
            val resp = repository.fetchCmsPageBrandList(
                CmsPageBrandListReq(id, pageNo, pageSize)
            )
            // On failure the page counter stays unchanged, so refresh retries the same page
            // number.
            if (!resp.isSuccessful) {
                _loadState.emit(LoadState.Error(IllegalStateException("加载失败，点我重试～")))
                return@launch
            }
            page = pageNo
            setLoading(true)
            val records = resp.data?.records.orEmpty().toMutableList()
            // Counted from this response only, before merging: if page 2 returns 7 records,
            // pagination ends even though the list then holds 27.
            val recordsSize = resp.data?.records?.size ?: 0
            if (pageNo > 1)
                // Later pages go after the records already shown, because the old list is inserted
                // at index 0.
                records.addAll(0, brands.value)
            _brands.emit(records)
            if (recordsSize < pageSize) {
                _loadState.emit(LoadState.NotLoading(true))
            } else {
                _loadState.emit(LoadState.NotLoading(false))
            }
        }

    }


    /**
     * 加载商品信息
     *
     * @param id 组件ID
     * @param pageNo 页码
     */
    private fun loadProducts(id: String, pageNo: Int) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _loadState.emit(LoadState.Loading)
            // The location may be null, and the request then carries null coordinates.
            val location = LocationHelper.getLatestLocation()
            val resp1 = repository.fetchCmsPageProductList(
                CmsPageProductReq(id, location?.longitude, location?.latitude, _sortStatus.value.id, pageNo, pageSize)
            )
            if (!resp1.isSuccessful) {
                _loadState.emit(LoadState.Error(IllegalStateException("加载失败，点我重试～")))
                return@launch
            }
            setLoading(true)
            page = pageNo
            val records = resp1.data
                ?.records
                .orEmpty()
                .map {
                    // Each record passes through filterProductRecord, so hidden card fields arrive
                    // as null.
                    filterProductRecord(it)
                }
                .toMutableList()
            val recordsSize = resp1.data?.records?.size ?: 0
            if (pageNo > 1)
                records.addAll(0, products.value)
            _products.emit(records)
            // With pageSize 20, a full page of 20 gives NotLoading(false) and hasMore stays true;
            // fewer records end pagination.
            if (recordsSize < pageSize) {
                _loadState.emit(LoadState.NotLoading(true))
            } else {
                _loadState.emit(LoadState.NotLoading(false))
            }
        }
    }

    /**
     * 过滤商品信息
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun filterProductRecord(record: CmsPageProductResp.Record): CmsPageProductResp.Record {
        val configJson = record.productCard?.prodGlobalConfigVO?.configJsonValue
        // Records without a config, or whose config JSON fails to parse, are returned unchanged.
        if (configJson.isNullOrEmpty()) {
            return record
        }

        val config = kotlin.runCatching {
            JsonUtils.getGson().fromJson(configJson, ProdInfoConfigVO::class.java).prodInfoConfig
        }.getOrNull()

        if (config == null) {
            return record
        }

        // A flag missing from the config counts as shown, so only an explicit false hides fields.
        val supplierInfo = config.supplierInfo ?: true
        val salesVolume = config.salesVolume ?: true
        val sellingPointLabel = config.sellingPointLabel ?: true
        val underlinedPrice = config.underlinedPrice ?: true

        // supplierInfo hides the shop name and the supplier icon, id and name; salesVolume hides
        // all three sold counts; sellingPointLabel hides the buying point tags; underlinedPrice
        // hides the original price. A record without a productCard keeps a null card.
        val productCard = record.productCard?.run {
            copy(
                actualSoldNum = if (salesVolume) this.actualSoldNum else null,
                buyingPointTags = if (sellingPointLabel) this.buyingPointTags else null,
                oriPrice = if (underlinedPrice) this.oriPrice else null,
                shopName = if (supplierInfo) this.shopName else null,
                soldNum = if (salesVolume) this.soldNum else null,
                supplierIcon = if (supplierInfo) this.supplierIcon else null,
                supplierId = if (supplierInfo) this.supplierId else null,
                supplierName = if (supplierInfo) this.supplierName else null,
                waterSoldNum = if (salesVolume) this.waterSoldNum else null
            )
        }

        return record.copy(productCard = productCard)
    }

    /**
     * 预加载图片
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    suspend fun prefetchImages(response: BaseResponse<HomePage>) {
        val deferreds = mutableListOf<Deferred<Unit>>()
        coroutineScope {
            response.data?.components?.forEach { component ->
                if (component.templateId == "cube" ||
                    component.templateId == "advert") {
                    // Only items whose image URL has no size suffix yet are fetched, so
                    // prefetching the same items again does not append a second suffix.
                    component.info?.list?.forEach { logo ->

                        if (!logo.imgUrl.isNullOrEmpty() && !logo.imgUrl!!.contains("wdISI={")) {
                            // The request uses the item URL with ?imageInfo appended; the item's
                            // own URL changes only inside prefetchImage.
                            val imgUrl = logo.imgUrl + "?imageInfo"

                            // The items are fetched concurrently, and coroutineScope does not
                            // return until all of them finish.
                            deferreds += async { prefetchImage(imgUrl, logo) }
                        }
                    }


                }
            }
        }
        deferreds.awaitAll()

    }

    /**
     * 预加载图片并添加图片信息
     * 用于预加载图片并根据 URL 获取图片的宽高信息
     * 示例：https://image.example/img/image.png?wdISI={"imageWidth":414,"imageHeight":136}
     * @param imageInfoUrl
     * @param item
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    private suspend fun prefetchImage(imageInfoUrl: String, item: Component.Item) {
        // Any failure leaves the URL as it was; a cancellation returns early instead of being
        // turned into null.
        val result = runCatching {
            repository.fetchQiniuImageInfo(imageInfoUrl)
        }.getOrElse { cause ->
            if (cause is CancellationException) return
            null
        }

        // The size is appended to the item's imgUrl in place, so the HomePage emitted afterwards
        // carries it.
        result?.let {
            // 将图片的宽高信息拼接到 URL 上
            item.imgUrl += "?wdISI={\"imageWidth\":${it.width},\"imageHeight\":${it.height}}"
        }
    }


    /**
     * Cms 组件加载
     *
     * @param id 组件ID
     */
    private fun loadHomePage(id: String) {
        // Layout loads have their own job, separate from loadJob. The product or brand load
        // started at the end runs in viewModelScope rather than as a child of this job, so
        // cancelling a later layout load does not stop it.
        homePageJob?.cancel()
        homePageJob = viewModelScope.launch {
            _loadState.emit(LoadState.Loading)
            setLoading(false)
            val response = repository.fetchHomeDetail(id)
            // 预加载图片以获取图片信息
            prefetchImages(response)
            // Emitted before the success check, so on failure the flow receives whatever data the
            // response holds.
            _homePage.emit(response.data)
            if (!response.isSuccessful) {
                _loadState.emit(LoadState.Error(IllegalStateException("加载失败，点我重试")))
                setLoading(true)
                return@launch
            }

            // 找寻第一个 商品 和 品牌 的组件

            val result = response.data?.components?.find {
                it.templateId == "goods" || it.templateId == "brand"
            }

            // A layout with no list component clears any earlier list, cancels its load and marks
            // pagination as finished, so hasMore returns false.
            if (result == null) {
                _loading.emit(false)
                _loadState.emit(LoadState.NotLoading(true))
                page = 0
                loadJob?.cancel()
                _brands.emit(emptyList())
                _products.emit(emptyList())
                setLoading(true)
                return@launch
            }
            if (result.templateId == "goods") {
                _loading.emit(true)
                contentType = "goods"
                contentId = result.id
                loadProducts(result.id.orEmpty(), 1)
            } else {
                _loading.emit(false)
                contentType = "brand"
                contentId = result.id
                loadBrands(result.id.orEmpty(), 1)
            }
            setLoading(true)
        }

    }

    /**
     * 重置状态
     * @param id 组件ID
     */
    private fun resetState(id: String?) {
        // The clearing runs in a coroutine, so the fields reset after this call returns and just
        // before the new layout load starts. contentType and contentId are cleared so that refresh
        // and changeSortStatus do not page the previous list.
        viewModelScope.launch {
            _homePage.emit(null)
            _products.emit(emptyList())
            _brands.emit(emptyList())
            contentType = null
            contentId = null
            id?.let { loadHomePage(it) }
        }
    }

    /**
     * 是否还有下一页：上次加载成功且未到末页
     */
    fun hasMore(): Boolean = (loadState.value as? LoadState.NotLoading)?.endOfPaginationReached == false

    /**
     * 选中二级分类：清空当前内容并加载该分类的 CMS 页面
     * @param id 二级分类的页面ID
     */
    fun selectSubTab(id: String?) {
        // Does the same as the CMS branch of loadInitial but with an id from the caller; a null id
        // only clears the page.
        resetState(id)
    }

    /**
     * 设置加载状态
     * @param status 加载状态
     */
    fun setLoading(status: Boolean) {
        loadingStatus = status
    }

}
