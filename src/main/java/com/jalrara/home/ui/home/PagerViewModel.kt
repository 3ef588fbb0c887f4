/*
 * Stores an integer per pager page and publishes the current page's values through three state
 * flows. loadPage records the current page and, on viewModelScope, emits either fixed values when
 * loaded is true or the page's stored value with fallbacks. setPageColor stores a value and emits
 * it only if that page is current. setPrimaryIndex and setSecondaryIndex change the fallbacks and
 * then re-run loadPage for the current page.
 */
package com.jalrara.home.ui.home

import android.util.SparseIntArray
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PagerViewModel : ViewModel() {
    private var currentPage = 0
    var selectedTag: String? = null
    var loaded = false
    /**
     * Keyed by page index; pages never passed to setPageColor have no entry, so reads get the
     * fallback passed to get.
     */
    private val pageColors =  SparseIntArray()
    /**
     * replay = 1 gives each new collector of tabs the latest list at once.
     */
    val tabEvents = MutableSharedFlow<List<String>>(replay = 1)
    val tabs: SharedFlow<List<String>> = tabEvents

    private var primaryIndex = 0
    /**
     * Seeded once from primaryIndex; later changes to primaryIndex reach this flow only through
     * loadPage.
     */
    private val primaryIndexFlow = MutableStateFlow(primaryIndex)
    val primaryIndexState: StateFlow<Int> = primaryIndexFlow.asStateFlow()

    private var secondaryIndex = 0
    private val secondaryIndexFlow = MutableStateFlow(secondaryIndex)
    val secondaryIndexState: StateFlow<Int> = secondaryIndexFlow.asStateFlow()

    // The tab flow falls back to the primary value, it has no default of its own
    private val tabIndexFlow = MutableStateFlow(primaryIndex)
    val tabIndexState: StateFlow<Int> = tabIndexFlow.asStateFlow()


    /**
     * Example with loaded false: if page 2 holds 5, all three flows emit 5; if page 2 has no
     * entry, primary emits 0, secondary emits secondaryIndex and tab emits primaryIndex.
     */
    fun loadPage(pagerIndex: Int) {
        this.currentPage = pagerIndex
        viewModelScope.launch {
            if(loaded){
                primaryIndexFlow.emit(0)
                secondaryIndexFlow.emit(0xff01d47b.toInt())
                tabIndexFlow.emit(0xff01d47b.toInt())
            }else{
                primaryIndexFlow.emit(pageColors.get(pagerIndex,0))
                secondaryIndexFlow.emit(pageColors.get(pagerIndex, secondaryIndex))
                tabIndexFlow.emit(pageColors.get(pagerIndex, primaryIndex))
            }
        }
    }

    fun setPageColor(page: Int, color: Int) {
        pageColors.put(page, color)
        // For any other page the value is only stored, and it is emitted when loadPage later
        // selects that page.
        if (currentPage == page) {
            viewModelScope.launch {
                if(loaded){
                    primaryIndexFlow.emit(0)
                    secondaryIndexFlow.emit(0xff01d47b.toInt())
                    tabIndexFlow.emit(0xff01d47b.toInt())
                }else{
                    primaryIndexFlow.emit(color)
                    secondaryIndexFlow.emit(color)
                    tabIndexFlow.emit(color)
                }
            }
        }
    }

    fun setPrimaryIndex(primaryIndex: Int) {
        // Equal values return early, so repeated calls launch no new emission.
        if(this.primaryIndex==primaryIndex)return
        this.primaryIndex=primaryIndex
        loadPage(currentPage)
    }

    fun setSecondaryIndex(secondaryIndex: Int) {
        if(this.secondaryIndex==secondaryIndex)return
        this.secondaryIndex=secondaryIndex
        loadPage(currentPage)
    }

}
