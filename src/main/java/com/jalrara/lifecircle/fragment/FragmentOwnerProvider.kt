package com.jalrara.lifecircle.fragment

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view model store owner
class FragmentOwnerProvider(private val owner: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment on every call.
     */
    override fun invoke(): Fragment
    {
        return owner
    }
}
