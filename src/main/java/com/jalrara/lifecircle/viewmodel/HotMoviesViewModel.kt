/*
 * Keeps a hot-movies list in a state flow for the UI and fetches it again each time the shared
 * location state emits. If no location is known yet, it also fetches once right away without one.
 * Each fetch checks the service state first: only "0" goes on to build query parameters from city,
 * coordinates and the logged-in user's mobile; any other state publishes an empty list. The mobile
 * found is cached for fetchToken.
 */
package com.jalrara.lifecircle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrara.base.business.bean.LocationInfo
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.net.response.BaseResponse
import com.jalrara.lifecircle.model.HotMoviesResp
import com.jalrara.lifecircle.model.HotMoviesTokenResp
import repository.LifeCircleRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HotMoviesViewModel : ViewModel() {

    private val repository = LifeCircleRepository()

    /**
     * Starts as null, so observers can tell that nothing has loaded yet.
     */
    private val _responseFlow = MutableStateFlow<BaseResponse<HotMoviesResp>?>(null)
    val responseFlow: StateFlow<BaseResponse<HotMoviesResp>?> = _responseFlow.asStateFlow()

    private var userMobile: String? = null

    private var loadJob: Job? = null
    private var fallbackJob: Job? = null

    init {
        loadInitialData()
    }

    fun loadInitialData() {
        // Cancelling both jobs first keeps repeated calls, such as reload, from stacking location
        // collectors.
        loadJob?.cancel()
        fallbackJob?.cancel()
        loadJob = viewModelScope.launch {
            // collectLatest cancels a fetch still running when a newer location arrives.
            LocationHelper.locationState.collectLatest { locationInfo ->
                fallbackJob?.cancel()
                // A real location replaces the location-less fallback fetch, so that fetch is
                // cancelled before this one starts.
                fetchHotMovies(locationInfo)
            }
        }
        // With no cached location, this fetches at once without coordinates instead of waiting for
        // the first emission.
        if (LocationHelper.getLatestLocation() == null) {
            fallbackJob = viewModelScope.launch {
                fetchHotMovies(null)
            }
        }
    }

    private suspend fun fetchHotMovies(locationInfo: LocationInfo?) {
        // A failed service-info response gives a null payload, so it also ends in the empty list.
        val servicePayload = repository.fetchServiceInfo().takeIf { it.isSuccessful() }?.data
        // Any service state other than "0" publishes an empty movie list
        if (servicePayload?.serviceState != "0") {
            _responseFlow.emit(
                BaseResponse(
                    "0",
                    "OK",
                    HotMoviesResp(emptyList()),
                )
            )
            return
        }

        val cityName = locationInfo?.city
        val longitudeStr = locationInfo?.longitude?.toString()
        val latitudeStr = locationInfo?.latitude?.toString()
        // Stays empty when logged out or when the user-info call fails.
        var resolvedMobile = ""

        val userInfoResp = if (LoginManager.isLoggedIn()) repository.fetchUserInfo() else null
        if (userInfoResp != null && userInfoResp.isSuccessful()) {
            resolvedMobile = userInfoResp.data?.userMobile ?: ""
        }
        userMobile = resolvedMobile

        val params = mapOf(
            "cityName" to (cityName ?: ""),
            "longitude" to (longitudeStr ?: ""),
            "latitude" to (latitudeStr ?: ""),
            "mobilePhone" to resolvedMobile,
            "isCurrentCity" to "true",
        ).filterValues { it.isNotEmpty() }

        val hotMoviesResp = repository.fetchHotMovies(params)
        _responseFlow.emit(hotMoviesResp)
    }

    fun reload() {
        loadInitialData()
    }

    suspend fun fetchToken(): String? {
        val mobile = userMobile
        // With no cached mobile, for example before the first fetch has finished, a fresh
        // user-info call supplies it.
        val tokenResp: BaseResponse<HotMoviesTokenResp> = if (mobile.isNullOrEmpty()) {
            val userResp = repository.fetchUserInfo()
            if (userResp.isSuccessful()) {
                userMobile = userResp.data?.userMobile
                repository.fetchToken(userResp.data?.userMobile ?: "")
            } else {
                return null
            }
        } else {
            repository.fetchToken(mobile)
        }
        // Null when the token call fails or its data has no token.
        return if (tokenResp.isSuccessful()) tokenResp.data?.token else null
    }
}
