/*
 * Adapts one fixed fragment into a function that returns that same instance on every call.
 */
package com.jalrara.shop.ui.shop

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
