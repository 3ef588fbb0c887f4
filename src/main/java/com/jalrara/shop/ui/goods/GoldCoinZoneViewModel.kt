/*
 * Pages through the products of one gold coin zone, taken from saved state under "data", and
 * publishes each load's progress and outcome as a LoadRefreshStatus on statusFlow. loadFirstPage
 * replaces the accumulated records and resets the page counter, and loadMore appends the next
 * page. Each success emits a copy of the full list, while failures emit the response message and
 * leave records and page as they were.
 */
package com.jalrara.shop.ui.goods

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jalrara.baselibs.bean.LoadRefreshStatus
import com.jalrara.shop.bean.ShopGoldCoinZoneResp
import com.jalrara.shop.bean.ShopgoldCoinZoneProductResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GoldCoinZoneViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {

    private val repository = GoodsRepository()

    /**
     * Requires a ShopGoldCoinZoneResp under "data", or the !! throws when the view model is
     * created.
     */
    val zone = savedStateHandle.get<ShopGoldCoinZoneResp>("data")!!

    private val statusState =
        MutableStateFlow<LoadRefreshStatus<List<ShopgoldCoinZoneProductResp.Record>>>(
            LoadRefreshStatus.Init()
        )

    val statusFlow: Flow<LoadRefreshStatus<List<ShopgoldCoinZoneProductResp.Record>>> = statusState

    /**
     * Last page fetched successfully; loadMore asks for page + 1 and advances only on success, so
     * a failed page is requested again next time.
     */
    private var page: Int = 1

    val pageSize = 20

    private val records = mutableListOf<ShopgoldCoinZoneProductResp.Record>()

    // Set once the first page has been loaded successfully
    private var loaded = false

    fun isLoaded() = loaded

    fun refresh() {
        viewModelScope.launch {
            loadFirstPage()
        }
    }

    suspend fun loadFirstPage() {
        statusState.emit(LoadRefreshStatus.Refreshing(null))
        // Cleared before the request, so isLoaded is false while a refresh is pending and after it
        // fails.
        loaded = false
        val response = repository.loadGoldCoinZoneProduct(1, pageSize, zone.zoneId)
        if (response.isSuccessful()) {
            records.clear()
            val list = response.data?.records ?: emptyList()
            records.addAll(list)
            // Emits a snapshot of the records list, so later loadMore additions do not alter
            // earlier emissions.
            statusState.emit(LoadRefreshStatus.RefreshSuccessful(records.toList()))
            page = 1
            loaded = true
        } else {
            statusState.emit(LoadRefreshStatus.RefreshError(null, response.msg))
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            statusState.emit(LoadRefreshStatus.MoreLoading(null))
            val nextPage = page + 1
            val response = repository.loadGoldCoinZoneProduct(nextPage, pageSize, zone.zoneId)
            if (response.isSuccessful()) {
                val list = response.data?.records ?: emptyList()
                records.addAll(list)
                // The second argument is the count just fetched; for example, 20 new records on
                // top of 40 emit a 60-item list and 20.
                statusState.emit(LoadRefreshStatus.MoreLoadSuccessful(records.toList(), list.size))
                ++page
            } else {
                statusState.emit(LoadRefreshStatus.MoreLoadError(null, response.msg))
            }
        }
    }
}
