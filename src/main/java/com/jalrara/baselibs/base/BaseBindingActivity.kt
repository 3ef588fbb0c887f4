package com.jalrara.baselibs.base

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.jalrara.baselibs.utils.TypeArgumentResolver

/**
 * The binding class is resolved by reflection from the subclass's generic argument. It must be a
 * concrete ViewBinding with a static inflate(LayoutInflater).
 */
abstract class BaseBindingActivity<Binding : ViewBinding> : BaseActivity() {

    private var binding: Binding? = null

    /**
     * Throws if called before createContentView has run.
     */
    fun getBinding() = binding!!

    override fun createContentView(): View {
        val bindClassName = TypeArgumentResolver.getSuperTypeArgumentName(javaClass)
        val bindClass = classLoader.loadClass(bindClassName)
        val inflateMethod = bindClass.getMethod("inflate", LayoutInflater::class.java)
        val invoke = inflateMethod.invoke(null, layoutInflater)
        @Suppress("UNCHECKED_CAST")
        binding = invoke as Binding
        return getBinding().root
    }


}
