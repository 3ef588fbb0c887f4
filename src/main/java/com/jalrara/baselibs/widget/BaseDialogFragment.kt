/*
 * Base dialog fragment that builds its view binding by reflection from the subclass's Binding type
 * argument and then hands setup to two hooks. onCreateView resolves the binding class, inflates it
 * and keeps it in _binding; onViewCreated then calls initViews before initData. The dialog is an
 * AppCompatDialog using the library's CenterDialog style, and dismissal is passed on to an
 * optional listener after the framework's own handling.
 */
package com.jalrara.baselibs.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.jalrara.baselibs.R
import com.jalrara.baselibs.utils.TypeArgumentResolver

open class BaseDialogFragment<Binding>: DialogFragment() where Binding: ViewBinding {

    private var _binding: Binding? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val vbName = TypeArgumentResolver.getSuperTypeArgumentName(javaClass)
        val clazz = javaClass.classLoader!!.loadClass(vbName)
        // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) with
        // attachToParent false, because the fragment returns the root itself; Boolean::class.java
        // is the primitive boolean type that this signature needs.
        val vb = clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, container, false)

        @Suppress("UNCHECKED_CAST")
        _binding = vb as Binding

        return clazz.getMethod("getRoot").invoke(binding) as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(view)
        initData(savedInstanceState)
    }

    @CallSuper
    open fun initViews(view: View) {

    }

    @CallSuper
    open fun initData(savedInstanceState: Bundle?) {

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireActivity(), R.style.CenterDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        dismissListener?.onDismiss(dialog)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }
}
