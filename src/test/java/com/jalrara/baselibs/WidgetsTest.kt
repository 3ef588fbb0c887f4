/*
 * Robolectric tests for four base-library widgets, all built in one AppCompatActivity:
 * LoadStatusView, CommonTabLayout, CommonDialogFragment and FlatTextView. Each test creates a
 * widget and sets its state through its public setters or builders. It then checks the child views
 * that result, the listener calls, or the background drawable. The dialog checks must show the
 * fragment and idle the main looper before they read any view, because the dialog window exists
 * only after the queued transaction has run.
 */
package com.jalrara.baselibs

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.jalrara.baselibs.bean.TopNavItem
import com.jalrara.baselibs.widget.CommonDialogFragment
import com.jalrara.baselibs.widget.FlatTextView
import com.jalrara.baselibs.widget.LoadStatusView
import com.jalrara.baselibs.widget.LoadStatusView.LoadStatus2
import com.jalrara.baselibs.widget.tablayout.CommonTabLayout
import com.jalrara.baselibs.widget.tablayout.CommonTabSelectListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a new activity; setup() takes it
     * through create, start and resume, so fragments and dialogs can attach to it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Returns null when the id is missing and also when the receiver (the layer, not the TextView)
     * is hidden, so one assertion checks both the text and that its layer is shown.
     */
    private fun View.visibleText(id: Int) = findViewById<TextView>(id)?.takeIf { isVisible }?.text?.toString()

    @Test
    fun loadStatusViewShowsOneStatusAtATimeAndRetries() {
        val view = LoadStatusView(activity)
        var retried = 0
        view.setLoadRetryCallback(object : LoadStatusView.LoadRetryCallback {
            override fun onRetry(view: View) {
                retried++
            }
        })
        // On a new view the first status inflates exactly one child layer.
        view.loadStatus = LoadStatus2.EmptyStatus()
        assertEquals(1, view.childCount)
        assertEquals("页面数据为空", view.getChildAt(0).visibleText(R.id.tv_content_message))

        // The error status adds a second child and keeps the first, so index 0 stays the empty
        // layer and index 1 the error layer; the test keeps both references for the idle check.
        view.loadStatus = LoadStatus2.ErrorStatus("网络错误")
        val (empty, error) = view.getChildAt(0) to view.getChildAt(1)
        assertFalse(empty.isVisible)
        assertEquals("网络错误", error.visibleText(R.id.tv_content_message))
        // The reload button sits inside the error layer; one click must reach the registered
        // callback exactly once.
        error.findViewById<View>(R.id.btn_reload)!!.performClick()
        assertEquals(1, retried)

        // Idle hides both layers inflated so far; the held references show they are hidden and not
        // just detached.
        view.loadStatus = LoadStatus2.IdleStatus
        assertFalse(empty.isVisible || error.isVisible)
    }

    @Test
    fun commonTabLayoutSelectsTheDefaultTabAndAsksItsInterceptor() {
        // The built attribute set is empty, so the layout uses its defaults; setContentView puts
        // it in the window before any tab is selected.
        val tabs = CommonTabLayout(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(tabs)
        // Three items with defaultSelectIndex 1 select the second tab, whose id is the first
        // TopNavItem argument, "b".
        tabs.setTabs(listOf("a", "b", "c").map { TopNavItem(it, "tab $it", null, null) }, defaultSelectIndex = 1)
        assertEquals(3, tabs.tabCount)
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals("b", tabs.getSelectedTabId())

        val selected = mutableListOf<Int>()
        tabs.setCommonTabSelectListener(object : CommonTabSelectListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                selected += tab!!.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
        // The interceptor returns false only for position 2, and the assertions below show that
        // false blocks the selection.
        tabs.setTabSelectInterceptor(object : CommonTabLayout.TabSelectInterceptor {
            override fun intercept(tab: TabLayout.Tab?, updateIndicator: Boolean) = tab?.position != 2
        })
        // Blocked, so the selection stays at 1 and the listener records nothing.
        tabs.selectTab(tabs.getTabAt(2))
        assertEquals(1, tabs.selectedTabPosition)
        tabs.selectTab(tabs.getTabAt(0))
        assertEquals("a", tabs.getSelectedTabId())
        // The listener was set after the default selection, so it records only the allowed switch
        // to tab 0.
        assertEquals(listOf(0), selected)
    }

    private fun showDialog(dialog: CommonDialogFragment): View {
        dialog.show(activity.supportFragmentManager)
        // show() queues a fragment transaction; idling the main looper runs it, so the dialog and
        // its window exist before decorView is read.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.dialog!!.window!!.decorView
    }

    @Test
    fun commonDialogButtonsReportTheirClickAndClose() {
        val clicks = mutableListOf<String>()
        val listener = object : CommonDialogFragment.OnCommonClickListener {
            override fun onPositiveClick() {
                clicks += "positive"
            }

            override fun onCancelClick() {
                clicks += "cancel"
            }
        }
        // Giving both a positive and a negative text selects the two-button layout, and the single
        // confirm button stays hidden.
        val twoButtons = CommonDialogFragment.builder().title("标题").message("内容")
            .positiveText("去设置").negativeText("取消").setOnCommonClickListener(listener)
        var root = showDialog(twoButtons)
        assertEquals("标题", root.visibleText(R.id.tv_dialog_title))
        assertEquals("去设置", root.visibleText(R.id.tv_positive))
        assertFalse(root.findViewById<View>(R.id.tv_confirm)!!.isVisible)
        // A negative click reports onCancelClick and dismisses; the idle runs the removal so
        // isAdded turns false.
        root.findViewById<View>(R.id.tv_negative)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(twoButtons.isAdded)

        var dismissed = false
        var buttonClicked = false
        // With only a single-button text, the two-button row is hidden and confirm is shown;
        // setCloseable(true) shows the close view.
        val single = CommonDialogFragment().setSingleButtonText("立即前往").setCloseable(true)
            .setOnCommonClickListener(listener).setOnButtonClick { buttonClicked = true }
        single.setOnDismissListener { dismissed = true }
        root = showDialog(single)
        assertFalse(root.findViewById<View>(R.id.tv_positive)!!.isVisible)
        assertTrue(root.findViewById<View>(R.id.tv_close)!!.isVisible)
        // One confirm click runs the setOnButtonClick lambda, calls onPositiveClick and dismisses,
        // so clicks ends as cancel then positive.
        root.findViewById<View>(R.id.tv_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(buttonClicked && dismissed)
        assertEquals(listOf("cancel", "positive"), clicks)
    }

    @Test
    fun flatTextViewRoundsTheCornersItNamesAndDrawsAGradientFromWhite() {
        // Each call builds a new view from only the attributes it is given, so one case's corner
        // or colour settings cannot reach another.
        fun background(vararg attrs: Pair<Int, String>): GradientDrawable {
            val set = Robolectric.buildAttributeSet()
            attrs.forEach { (attr, value) -> set.addAttribute(attr, value) }
            return FlatTextView(activity, set.build()).apply { measure(0, 0) }.background as GradientDrawable
        }
        // The radii run top-left, top-right, bottom-right, bottom-left, two values each.
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 0f, 8f, 8f),
            background(R.attr.flat_cornerRadius to "8px", R.attr.flat_cornerPosition to "leftBottom").cornerRadii!!.toList())
        // Here "rightBottom" sets the fifth and sixth entries (bottom-right) to 8, while
        // "leftBottom" above set the seventh and eighth; "8px" arrives as 8f unscaled.
        assertEquals(listOf(0f, 0f, 0f, 0f, 8f, 8f, 0f, 0f),
            background(R.attr.flat_cornerRadius to "8px", R.attr.flat_cornerPosition to "rightBottom").cornerRadii!!.toList())
        // The start and end colour attributes fill the gradient's colour array in that order.
        assertEquals(listOf(Color.WHITE, Color.BLACK),
            background(R.attr.flat_startColor to "#FFFFFFFF", R.attr.flat_endColor to "#FF000000").colors!!.toList())
    }
}
