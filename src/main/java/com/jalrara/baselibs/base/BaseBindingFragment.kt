/*
 * Inflates a fragment's view binding by reflection and exposes it only while the view exists. It
 * also relays window inset sizes to registered listeners. onCreateView loads the binding class
 * named by TypeArgumentResolver and calls its inflate(inflater, parent, false); on the root it
 * installs an insets listener. onViewCreated then runs injection, initialize and onViewReady in
 * that order, and onDestroyView drops the binding.
 */
package com.jalrara.baselibs.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.therouter.TheRouter
import com.jalrara.baselibs.utils.OnApplyWindowInsetsListener
import com.jalrara.baselibs.utils.WindowInsetsDelegate
import com.jalrara.baselibs.utils.OnWindowInsetsChangeListener
import com.jalrara.baselibs.utils.TypeArgumentResolver
import com.jalrara.baselibs.utils.setWindowInsetsListener

open class BaseBindingFragment<Binding : ViewBinding> : VisibleChangeListenerFragment() {

    private var _binding: Binding? = null

    /**
     * Non-null only between onCreateView and onDestroyView; other calls throw.
     */
    val binding: Binding
        @JvmName("binding") get() = _binding!!

    /** The same binding, for callers that ask for it by its getter. */
    fun getBinding() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view is rebuilt, and the binding replaced, each time the fragment creates its view.
        return inflateView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs before initialize and onViewReady, so both can use injected fields.
        TheRouter.inject(this)
        initialize()
        onViewReady(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding is still reachable inside the superclass's
        // onDestroyView.
        _binding = null
    }

    fun inflateView(inflater: LayoutInflater, group: ViewGroup?): View {
        val bindClassName = TypeArgumentResolver.getSuperTypeArgumentName(javaClass)
        val bindClass = javaClass.classLoader!!.loadClass(bindClassName)
        val inflateMethod = bindClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val invoke = inflateMethod.invoke(null, inflater, group, false)
        @Suppress("UNCHECKED_CAST")
        _binding = invoke as Binding
        binding.root.setWindowInsetsListener(object : OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(
                view: View,
                windowInsets: WindowInsetsDelegate
            ): WindowInsetsDelegate {

                // Reads insets only when someone listens; unlike the activity, the fragment
                // applies no padding itself.
                if (windowInsetsListeners.isNotEmpty()) {
                    val statusBar = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                    val navigationInset = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                    val imeInset = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                    windowInsetsListeners.forEach {
                        it.onWindowInsetsChanged(statusBar.top, navigationInset.bottom, imeInset.bottom)
                    }
                }
                // Insets are returned unchanged, so this listener does not alter what later
                // handling of them sees.
                return windowInsets
            }

        })
        return binding.root
    }

    private val windowInsetsListeners: MutableList<OnWindowInsetsChangeListener> =
        mutableListOf()

    fun registerOnWindowInsetsChangeListener(listener: OnWindowInsetsChangeListener) {
        windowInsetsListeners.add(listener)
    }

    fun unregisterOnWindowInsetsChangeListener(listener: OnWindowInsetsChangeListener) {
        windowInsetsListeners.remove(listener)
    }

    /**
     * Hook run from onViewCreated after injection and before onViewReady.
     */
    open fun initialize() {}

    open fun onViewReady(view: View, savedInstanceState: Bundle?) {}

}
