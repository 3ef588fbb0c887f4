package com.jalrara.lifecircle.fragment

import adapter.PagerViewAdapter

/** Creates a new PagerViewAdapter instance. */
object ModelFactory : Function0<PagerViewAdapter> {
    /**
     * Each call returns a fresh adapter, never a shared one.
     */
    override fun invoke(): PagerViewAdapter = PagerViewAdapter()
}
