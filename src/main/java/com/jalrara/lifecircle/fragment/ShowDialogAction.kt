/*
 * Wraps a dialog as a callable action that shows it in the fragment's child fragment manager.
 */
package com.jalrara.lifecircle.fragment

import com.jalrara.baselibs.widget.CommonDialogFragment

class ShowDialogAction(
    private val dialog: CommonDialogFragment,
    private val fragment: CircleFragment,
) : () -> Unit {
    override fun invoke()
    {
        dialog.show(fragment.childFragmentManager)
    }
}
