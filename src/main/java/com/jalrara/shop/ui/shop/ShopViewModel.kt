/*
 * Holds the shop screen's state in state flows and fills them from a ShopRepository that runs on
 * Dispatchers.IO. Creating the view model starts the menu config, product category, gold-coin zone
 * and seckill list loads at once. The seckill result drives a CountDownTimer whose ticks publish a
 * pair of (counting toward start, remaining millis). When it finishes, it either chains into a
 * countdown to the session end or reloads the list. One field holds the timer, so each new
 * countdown cancels the one before, and onCleared cancels whatever remains.
 */
package com.jalrara.shop.ui.shop

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.jalrara.baselibs.bean.LoadStatus
import com.jalrara.baselibs.net.response.BaseResponse
import com.jalrara.shop.bean.EnjoyTripartiteServiceInfoResp
import com.jalrara.shop.bean.FoodEnjoyResp
import com.jalrara.shop.bean.SekillListResp
import com.jalrara.shop.bean.ShopConfig
import com.jalrara.shop.bean.ShopGoldCoinZoneResp
import com.jalrara.shop.bean.YzhProductCategoryResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ShopViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = ShopRepository(application, Dispatchers.IO)

    private val _goldCoinZoneState: MutableStateFlow<LoadStatus<List<ShopGoldCoinZoneResp>>> =
        MutableStateFlow(LoadStatus.Init())
    val goldCoinZoneFlow: Flow<LoadStatus<List<ShopGoldCoinZoneResp>>>
        get() = _goldCoinZoneState

    private val _productCategoryState: MutableStateFlow<List<YzhProductCategoryResp>> = MutableStateFlow(emptyList())
    val productCategoriesFlow: Flow<List<YzhProductCategoryResp>>
        get() = _productCategoryState

    /**
     * Set only by loadProductCategories, to the first category of a successful response; it stays
     * null when that list is empty.
     */
    var selectedCategory: YzhProductCategoryResp? = null
        private set


    private val _foodEnjoyState: MutableStateFlow<FoodEnjoyResp?> = MutableStateFlow(null)
    private val foodEnjoyFlow = _foodEnjoyState.asStateFlow()

    private val _menuConfigStateFlow: MutableStateFlow<ShopConfig?> = MutableStateFlow(null)
    val menuConfigFlow = _menuConfigStateFlow.asStateFlow()

    private val _seckillListStateFlow: MutableStateFlow<SekillListResp?> = MutableStateFlow(null)
    val seckillListStateFlow = _seckillListStateFlow.asStateFlow()

    /**
     * Null until a seckill item with showFlag true is found; first is true while counting toward
     * the start, second is the remaining milliseconds.
     */
    private val _countDownStateFlow = MutableStateFlow<Pair<Boolean, Long>?>(null)
    val countDownStateFlow = _countDownStateFlow.asStateFlow()
    private var countDownTimer: CountDownTimer? = null


    init {
        viewModelScope.launch {
            // Returns at once, because it launches its own coroutine, so product categories load
            // alongside the menu config.
            loadFoodEnjoy()
            loadProductCategories()
        }
        viewModelScope.launch {
            loadGoldCoinZones()
        }
        loadSeckillList()
    }

    /**
     * Fetches the menu config, publishing its data on success and null on failure.
     */
    fun loadFoodEnjoy() {
        viewModelScope.launch {
            val shopConfigResp = repository.fetchMenuConfig()
            if (shopConfigResp.isSuccessful()) {
                _menuConfigStateFlow.emit(shopConfigResp.data)
            } else {
                _menuConfigStateFlow.emit(null)
            }
        }
    }

    fun loadSeckillList() {
        viewModelScope.launch {
            val seckillListResp = repository.fetchSeckillList()
            // On failure the previous list and any running countdown are left as they were.
            if (!seckillListResp.isSuccessful()) return@launch
            _seckillListStateFlow.emit(seckillListResp.data)
            // Only the first item flagged for display is timed; if there is none, the call below
            // stops any running countdown and returns.
            val countDownTimeItem = seckillListResp.data?.seckillList?.firstOrNull { it?.showFlag == true }
            applySeckillListItemTime(countDownTimeItem)
        }
    }

    private fun applySeckillListItemTime(countDownTimeItem: SekillListResp.Seckill?) {
        // Cancelling before the null check is what stops an old countdown when the new list has no
        // shown item.
        countDownTimer?.cancel()
        countDownTimeItem ?: return
        // Times arrive as second counts in strings and are used as durations left; unparsable or
        // missing values become 0. Example: start "90" and end "3690" count 90000 ms to the start,
        // then 3600000 ms to the end.
        val startTime = (countDownTimeItem.startTimes?.toLongOrNull() ?: 0L) * 1000
        val endTime = (countDownTimeItem.endTimes?.toLongOrNull() ?: 0L) * 1000
        // Count down to the start while it lies ahead, otherwise to the end
        val isStart = startTime > 0
        val millisInFuture = if (isStart) startTime else endTime
        emitCountDownState(isStart, millisInFuture)
        // Ticks every 500 ms; each tick publishes the remaining time with the same start flag.
        countDownTimer = object : CountDownTimer(
            millisInFuture,
            500
        ) {
            override fun onFinish() {
                viewModelScope.launch {
                    if (isStart) {
                        // The session has started: count down the rest of it to its end.
                        _countDownStateFlow.emit(false to (endTime - startTime))
                        // Restarts with start "0", so the next round counts the remaining seconds
                        // down as the end phase.
                        applySeckillListItemTime(
                            countDownTimeItem.copy(
                                startTimes = "0",
                                endTimes = ((endTime - startTime) / 1000).toString()
                            )
                        )
                    }else{
                        // At the end, zero is published and the list is reloaded a second later,
                        // which picks up the next shown session.
                        _countDownStateFlow.emit(false to 0L)
                        delay(1000)
                        loadSeckillList()
                    }
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                emitCountDownState(isStart, millisUntilFinished)
            }

        }
        countDownTimer?.start()
    }

    private fun emitCountDownState(isStart: Boolean, remainingTime: Long) {
        viewModelScope.launch {
            _countDownStateFlow.emit(isStart to remainingTime)
        }
    }

    fun loadGoldCoinZones() {
        viewModelScope.launch {
            // Loading is published before the fetch, and a failure carries the response message.
            _goldCoinZoneState.emit(LoadStatus.Loading(null))
            val zoneResp = repository.fetchGoldCoinZones()
            if (zoneResp.isSuccessful()) {
                _goldCoinZoneState.emit(LoadStatus.LoadSuccessful(zoneResp.data))
            } else {
                _goldCoinZoneState.emit(
                    LoadStatus.LoadError(
                        null,
                        zoneResp.msg
                    )
                )
            }
        }
    }


    /**
     * Passes the repository result straight through without touching any state.
     */
    suspend fun loadTripartiteServiceInfo(): com.jalrara.baselibs.net.response.BaseResponse<EnjoyTripartiteServiceInfoResp>? {
        return repository.fetchEnjoyStatus()
    }

    suspend fun loadProductCategories(): BaseResponse<List<YzhProductCategoryResp>> {
        val resp = repository.fetchYzhProductCategories()
        // A failed response is returned unchanged, keeping the previous categories and selection.
        if (!resp.isSuccessful()) return resp
        _productCategoryState.emit(resp.data ?: emptyList())
        selectedCategory = resp.data?.getOrNull(0)
        return resp
    }


    override fun onCleared() {
        // Stops the timer so its callbacks no longer fire once the view model is cleared.
        countDownTimer?.cancel()
        super.onCleared()
    }

}
