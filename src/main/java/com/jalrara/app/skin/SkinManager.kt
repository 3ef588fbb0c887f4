/*
 * Collects callbacks for the bottom-bar skin detail in a list that is safe to use from several
 * threads.
 */
package com.jalrara.app.skin

import com.jalrara.app.bean.BottomBarSinkConfigResp
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells its listeners the bottom-bar skin. The app names no source for a skin (nothing fetches a
 * [BottomBarSinkConfigResp] or its theme package), so no skin arrives and the default bar stays.
 */
object SkinManager {
    /**
     * CopyOnWriteArrayList copies on each add, so iterating it never sees a concurrent change.
     */
    private val listeners = CopyOnWriteArrayList<(BottomBarSinkConfigResp.Detail?) -> Unit>()

    fun addSkinListener(listener: (BottomBarSinkConfigResp.Detail?) -> Unit) {
        listeners += listener
    }
}
