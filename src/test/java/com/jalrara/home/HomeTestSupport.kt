/*
 * Helpers for Robolectric tests of the home and store tabs. host() puts a fragment into a bare
 * FragmentActivity. layout() and clickItem() force a phone-sized measure and layout so that
 * RecyclerView binds its holders. openedUrl() and texts() read back what the UI did. Each helper
 * ends with idle(), so callers see the state after queued main-thread work has run.
 */
package com.jalrara.home

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalrara.base.business.net.ApiEnvManager
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.idle

/** The steps the home and store tab tests share: a plain activity hosting a fragment, waiting on the backend stand-in. */
object HomeTestSupport {

    /** [fragment] in a plain activity, resumed and laid out at a phone's size. */
    fun <F : Fragment> host(fragment: F): F {
        // setup() takes the activity through create, start and resume, so commitNow() below brings
        // the added fragment straight to the resumed state.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** Lays out the activity's views at 1080 x 1920 (Robolectric measures nothing by itself). */
    fun layout(fragment: Fragment) {
        val root = fragment.requireActivity().window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        idle()
    }

    /** The url of the web page that the last navigation opened, as the route interceptor made it. */
    fun openedUrl(): String? {
        // Drains queued work first, so a navigation posted by a click handler has already started
        // its activity before the queue is read.
        idle()
        val app = RuntimeEnvironment.getApplication() as Application
        // nextStartedActivity pops the intent, so each started activity is seen once; a second
        // call returns the next one, or null.
        val intent = shadowOf(app).nextStartedActivity ?: return null
        // Fails the test when the started activity is not the web page, instead of returning an
        // unrelated extra.
        assertEquals("com.jalrara.h5.ui.WebViewActivity", intent.component?.className)
        return intent.getStringExtra("url")
    }

    /**
     * The expected web url: [path] appended to ApiEnvManager's CMS base as it stands when called.
     */
    fun h5(path: String) = ApiEnvManager.h5CmsUrl + path

    /** Every TextView text under [view], in order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the adapter item view at [position] of [list] (laid out first). */
    fun clickItem(list: RecyclerView, position: Int, childId: Int = View.NO_ID) {
        // Scrolls first so a far position gets a holder when the list lays out, because
        // findViewHolderForAdapterPosition only finds attached holders.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val holder = list.findViewHolderForAdapterPosition(position) ?: error("no view at $position")
        // With a [childId], the click goes to that child inside the item, and the !! fails the
        // test when the item has no such view.
        val view = if (childId == View.NO_ID) holder.itemView else holder.itemView.findViewById<View>(childId)!!
        view.performClick()
        idle()
    }
}
