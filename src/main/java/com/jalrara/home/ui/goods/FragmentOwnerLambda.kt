/*
 * Acts as a zero-argument function that returns, on each invoke, the fragment it was constructed
 * with.
 */
package com.jalrara.home.ui.goods

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentOwnerLambda(private val fragment: Fragment) : Lambda<Fragment>(0),
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
