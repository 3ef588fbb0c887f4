/*
 * Fetches shop screen data on demand and publishes each result through flows that the UI collects:
 * tabs, home data, recommendation pages and top content go out as SharedFlows, while a loading
 * flag and a LoadStatus2 state go out as StateFlows. Each public loader launches its own coroutine
 * in viewModelScope, calls the repository object and emits data only on a successful response. The
 * recommendation loaders share the page counter: loadOptions restarts at the first page and
 * loadMoreOptions asks for the next one.
 */
package com.jalrara.perfer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrara.baselibs.widget.LoadStatusView
import com.jalrara.perfer.model.HomeData
import com.jalrara.perfer.model.MyShopBody
import com.jalrara.perfer.model.MyShopOptResp
import com.jalrara.perfer.model.MyShopTopContent
import com.jalrara.perfer.model.ShopTabData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.jalrara.baselibs.utils.ToastUtils

class ShopViewModel : ViewModel() {

    private val repository = MyShopViewModel()

    /**
     * Last recommendation page delivered; loadMoreOptions requests page + 1 and loadOptions sets
     * it back to 1.
     */
    var page: Int = 1
    val pageSize: Int = 20
    /**
     * Becomes true after the first successful loadOptions emit and is not reset in this class.
     */
    var loaded = false

    /**
     * Created with no replay and no buffer, like the other three shared flows, so a value emitted
     * while nobody collects is dropped and emit suspends until current collectors take it.
     */
    private val mutableTopContent = MutableSharedFlow<MyShopTopContent?>()
    val topContent: SharedFlow<MyShopTopContent?> = mutableTopContent.asSharedFlow()

    private val mutableOptions = MutableSharedFlow<MyShopOptResp?>()
    val options: SharedFlow<MyShopOptResp?> = mutableOptions.asSharedFlow()

    private val mutableHome = MutableSharedFlow<HomeData?>()
    val home: SharedFlow<HomeData?> = mutableHome.asSharedFlow()

    private val mutableShopTabs = MutableSharedFlow<ShopTabData?>()
    val shopTabs: SharedFlow<ShopTabData?> = mutableShopTabs.asSharedFlow()

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    private val mutableLoadStatus = MutableStateFlow<LoadStatusView.LoadStatus2>(LoadStatusView.LoadStatus2.IdleStatus)
    val loadStatus: StateFlow<LoadStatusView.LoadStatus2> = mutableLoadStatus.asStateFlow()

    fun loadShopTabs(sectionId: String) {
        viewModelScope.launch {
            try {
                val resp = repository.loadMyShopOther(sectionId)
                // A null response, an unsuccessful one or null data all end without emitting.
                if (resp?.isSuccessful() != true) return@launch
                val data = resp.data ?: return@launch
                mutableShopTabs.emit(data)
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                ToastUtils.i("error${e.message}")
            }
        }
    }

    /**
     * Unlike the other loaders, a failed response is published as an emitted null, while every
     * exception, cancellation included, is ignored without feedback.
     */
    fun loadHome() {
        viewModelScope.launch {
            try {
                val resp = repository.loadHomeData()
                if (!resp.isSuccessful()) {
                    mutableHome.emit(null)
                    return@launch
                }
                val data = resp.data ?: return@launch
                mutableHome.emit(data)
            } catch (e: Exception) {
            }
        }
    }

    //加载推荐
    fun loadOptions(categoryId: String?) {
        viewModelScope.launch {
            try {
                mutableLoading.emit(true)
                // The request body and call run on the IO dispatcher, and the result comes back to
                // the launching context before it is emitted.
                val resp = withContext(Dispatchers.IO) {
                    val body = MyShopBody(
                        scopType = "SECTION",
                        categoryId = categoryId,
                        size = pageSize,
                        current = 1
                    )
                    repository.loadMyShopRec(body)
                }
                if (resp?.isSuccessful() != true) {
                    return@launch
                }
                val data = resp.data ?: return@launch
                // page is reset only on success, so a failed refresh keeps the previous position.
                page = 1
                mutableOptions.emit(data)
                loaded = true
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                ToastUtils.i("error${e.message}")
            } finally {
                // Runs on early return, cancellation or error alike, so the loading flag does not
                // stay true.
                mutableLoading.emit(false)
            }
        }
    }

    //加载更多推荐
    fun loadMoreOptions(categoryId: String?) {
        viewModelScope.launch {
            try {
                val resp = withContext(Dispatchers.IO) {
                    val body = MyShopBody(
                        scopType = "SECTION",
                        categoryId = categoryId,
                        size = pageSize,
                        current = page + 1
                    )
                    repository.loadMyShopRec(body)
                }
                if (resp?.isSuccessful() != true) return@launch
                val data = resp.data ?: return@launch
                // Both loaders emit into the same options flow, so a first page and an appended
                // page look alike to collectors.
                page++
                mutableOptions.emit(data)
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                ToastUtils.i("error${e.message}")
            }
        }
    }

    fun loadTopContent() {
        viewModelScope.launch {
            try {
                //加载数据
                val loadingStatus = LoadStatusView.LoadStatus2.LoadingStatus()
                // Emitted before the request so the view shows loading while it runs.
                mutableLoadStatus.emit(loadingStatus)
                val resp = repository.loadShopRecTopData()
                // Only a non-null unsuccessful response reports an error with its msg; a null
                // response falls through to idle and emits no content.
                if (resp != null && !resp.isSuccessful()) {
                    val errStatus = LoadStatusView.LoadStatus2.ErrorStatus(resp.msg)
                    mutableLoadStatus.emit(errStatus)
                    return@launch
                }
                mutableLoadStatus.emit(LoadStatusView.LoadStatus2.IdleStatus)
                val data = resp?.data ?: return@launch
                mutableTopContent.emit(data)
            } catch (e: CancellationException) {
                // Here cancellation is rethrown, so the coroutine ends as cancelled.
                throw e
            } catch (e: Exception) {
                // An exception returns the status to idle, so the toast is its only signal.
                mutableLoadStatus.emit(LoadStatusView.LoadStatus2.IdleStatus)
                ToastUtils.i("error${e.message}")
            }
        }
    }
}
