/*
 * Checks two utilities under Robolectric. The first is RichTextHelper's builder, which puts a
 * ClickableSpanEx over every place an appended phrase occurs, sets its listener and colour, and
 * gives the view a LinkMovementMethod. The second is the Gson from JsonUtils, which fills String
 * fields from any JSON value.
 */
package com.jalrara.baselibs

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.jalrara.baselibs.utils.JsonUtils
import com.jalrara.baselibs.utils.RichTextHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextAndJsonTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun richTextLinksEveryMatchAndMakesTheViewClickable() {
        val opened = mutableListOf<String>()
        val view = TextView(context)
        RichTextHelper.newBuilder(context, "请阅读《用户协议》与《隐私政策》，《用户协议》为准")
            .append("《用户协议》").setClickListener { opened += "agreement" }.setColor(0xFF0000FF.toInt())
            .append("《隐私政策》").setClickListener { opened += "privacy" }
            .applyTo(view)
        val text = view.text as Spanned
        val links = text.getSpans(0, text.length, RichTextHelper.ClickableSpanEx::class.java)
            .sortedBy { text.getSpanStart(it) }
        // Each phrase is six characters, brackets included. The first starts at 3 and ends at 9,
        // the second runs from 10 to 16, and the repeated first phrase runs from 17 to 23.
        assertEquals(listOf(3, 10, 17), links.map { text.getSpanStart(it) })
        assertEquals(listOf(9, 16, 23), links.map { text.getSpanEnd(it) })
        links.forEach { it.onClick(view) }
        // The third span belongs to the repeated first phrase, so it calls the first phrase's
        // listener.
        assertEquals(listOf("agreement", "privacy", "agreement"), opened)
        // The colour was set only on the first phrase's builder step.
        assertEquals(0xFF0000FF.toInt(), links[0].linkColor)
        assertTrue(view.movementMethod is LinkMovementMethod)
    }

    data class Item(val id: String?, val name: String?, val tags: String?)

    @Test
    fun jsonStringFieldsTakeNumbersBooleansNullsAndNestedJson() {
        val item = JsonUtils.getGson().fromJson("""{"id":12.50,"name":null,"tags":{"a":[1,true]}}""", Item::class.java)
        /**
         * The number keeps its written form "12.50" rather than becoming 12.5. The nested object
         * comes back as its compact JSON text.
         */
        assertEquals("12.50", item.id)
        assertNull(item.name)
        assertEquals("""{"a":[1,true]}""", item.tags)
        assertEquals("true", JsonUtils.getGson().fromJson("""{"id":true}""", Item::class.java).id)
    }
}
