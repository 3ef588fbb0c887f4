/*
 * Feeds the home screen through three independent pipelines, each a coroutine launched in
 * viewModelScope that calls the repository and publishes to its own flows. refresh writes the home
 * page into a StateFlow and reports progress through its own status flow. loadPage fetches a page
 * by id, tags the images in cube and advert components with their size, then sends the page once
 * as an event with a separate status. loadHourDelivery publishes a success flag paired with the
 * result, and repeated calls run concurrently in separate coroutines.
 */
package com.jalrara.home.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrara.baselibs.net.response.BaseResponse
import com.jalrara.baselibs.widget.LoadStatusView
import com.jalrara.home.bean.HomePage
import com.jalrara.home.bean.HourDeliveryBody
import com.jalrara.home.bean.HourDeliveryResp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {

    private val repository = HomeRepository()

    /** 首页数据：由 refresh 从首页接口刷新。 */
    private val pageState = MutableStateFlow<HomePage?>(null)
    val pageStateFlow: StateFlow<HomePage?> = pageState.asStateFlow()

    /** 按 id 加载成功后的页面事件流。 */
    private val pageEvents = MutableSharedFlow<HomePage>()
    val pageEventsFlow: SharedFlow<HomePage> = pageEvents.asSharedFlow()

    /** 小时达请求结果（是否成功, 数据）。 */
    private val hourDeliveryState = MutableStateFlow<Pair<Boolean, HourDeliveryResp?>?>(null)
    val hourDeliveryStateFlow: StateFlow<Pair<Boolean, HourDeliveryResp?>?> =
        hourDeliveryState.asStateFlow()

    /** 按 id 加载页面的加载状态（Idle / Loading / Error）。 */
    private val loadStatus = MutableStateFlow<LoadStatusView.LoadStatus2>(LoadStatusView.LoadStatus2.IdleStatus)
    val loadStatusFlow: StateFlow<LoadStatusView.LoadStatus2> = loadStatus.asStateFlow()

    /** 刷新首页加载状态（Idle / Loading / Error）。 */
    private val refreshStatus = MutableStateFlow<LoadStatusView.LoadStatus2>(LoadStatusView.LoadStatus2.IdleStatus)
    val refreshStatusFlow: StateFlow<LoadStatusView.LoadStatus2> = refreshStatus.asStateFlow()

    /**
     * 按 id 拉取页面数据。
     *
     * 流程：先更新 Loading -> 调接口 -> 失败则 Error -> 成功则 Idle -> 预取图片宽高 -> 推送页面。
     */
    fun loadPage(id: String) {
        viewModelScope.launch {
            loadStatus.emit(LoadStatusView.LoadStatus2.LoadingStatus())
            val response = repository.fetchHomeDetail(id)
            // A missing body counts as failure here, which is what makes the non-null assertion on
            // the page safe to reach below.
            if (!response.isSuccessful || response.data == null) {
                loadStatus.emit(LoadStatusView.LoadStatus2.ErrorStatus(response.msg))
                return@launch
            }
            loadStatus.emit(LoadStatusView.LoadStatus2.IdleStatus)
            // The page is emitted only after every size lookup has finished, because the lookups
            // rewrite item.imgUrl in place on the same objects.
            prefetchImages(response)
            pageEvents.emit(response.data!!)
        }
    }

    /**
     * 预取图片宽高信息，并把宽高（imageWidth/imageHeight）追加到图片 URL 上。
     */
    private suspend fun prefetchImages(response: BaseResponse<HomePage>) {
        val deferredList = mutableListOf<Deferred<Unit?>>()
        // coroutineScope returns only once all async children finish; failures other than
        // cancellation are caught inside each child, so one failed lookup never cancels the
        // others.
        coroutineScope {
            response.data?.components?.forEach { component ->
                if (component.templateId == "cube" || component.templateId == "advert") {
                    component.info?.list?.forEach { item ->
                        item.imgUrl?.takeIf { it.isNotEmpty() }?.let { imgUrl ->
                            if (!imgUrl.contains("wdISI={")) {
                                val fetchUrl = "$imgUrl?imageInfo"
                                deferredList += async {
                                    try {
                                        repository.fetchQiniuImageInfo(fetchUrl)
                                    } catch (e: Throwable) {
                                        // On cancellation the block returns without touching the
                                        // URL; any other error yields null, so that image keeps
                                        // its untagged URL.
                                        if (e is CancellationException) return@async
                                        null
                                    }?.let { info ->
                                        item.imgUrl = "${item.imgUrl}?wdISI={\"imageWidth\":${info.width},\"imageHeight\":${info.height}}"
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        deferredList.awaitAll()
    }

    /** 请求小时达信息，失败时推送 (false, null)。 */
    fun loadHourDelivery(hourDeliveryBody: HourDeliveryBody) {
        viewModelScope.launch {
            val response = repository.searchHourDeliveryButton(hourDeliveryBody)
            if (response.isSuccessful) hourDeliveryState.emit(Pair(true, response.data))
            else  hourDeliveryState.emit(Pair(false, null))
        }
    }

    /**
     * 刷新首页数据。
     *
     * 流程：先更新 Loading -> 调接口 -> 失败则 Error -> 成功则更新状态并 Idle。
     * 失败时不会清空旧数据。
     */
    fun refresh() {
        viewModelScope.launch {
            refreshStatus.emit(LoadStatusView.LoadStatus2.LoadingStatus())
            val response = repository.fetchHomePage()
            // Unlike loadPage, a successful response with null data still passes and resets
            // pageState to null.
            if (!response.isSuccessful) {
                refreshStatus.emit(LoadStatusView.LoadStatus2.ErrorStatus(response.msg))
                return@launch
            }

            pageState.emit(response.data)
            refreshStatus.emit(LoadStatusView.LoadStatus2.IdleStatus)
        }
    }


}
