/*
 * Gates debug output through the registered rules; error output skips them.
 */
package com.jalrara.baselibs.utils

import android.util.Log

/**
 * Debug log with a tag; a message is written when every registered [Rule] allows it.
 */
object Logger {
    private const val DEFAULT_TAG = "wdlife"
    /**
     * An empty list passes every message, since all is true over no rules.
     */
    private val rules = mutableListOf<Rule>()

    abstract class Rule {
        abstract fun isLoggable(rule: String?, length: Int): Boolean
    }

    class Tagged(private val tag: String) {
        fun d(msg: String?) = log(msg)

        fun log(msg: String?) {
            val text = msg.orEmpty()
            // Rules see the tag and the text length; a null message logs as empty text.
            if (rules.all { it.isLoggable(tag, text.length) }) Log.d(tag, text)
        }
    }

    @JvmStatic
    fun register(rule: Rule) {
        rules.add(rule)
    }

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun d(msg: String) = tag(DEFAULT_TAG).d(msg)

    @JvmStatic
    @JvmOverloads
    fun e(throwable: Throwable, msg: String? = null) {
        // The text falls back to the throwable's message, then to nothing.
        Log.e(DEFAULT_TAG, msg ?: throwable.message ?: "", throwable)
    }
}
