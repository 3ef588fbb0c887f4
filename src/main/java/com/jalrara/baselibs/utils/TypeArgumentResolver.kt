/*
 * Returns the class name of the first generic argument of a class's direct superclass; for
 * example, a class extending Base<FooBinding> gives FooBinding's name. A non-parameterized
 * superclass gives null. A first argument that is not a plain Class throws
 * IllegalArgumentException.
 */
package com.jalrara.baselibs.utils

import java.lang.reflect.ParameterizedType

/**
 * 获取父类第一个泛型参数（ViewBinding）的类名
 */
object TypeArgumentResolver {

    fun getSuperTypeArgumentName(clazz: Class<*>): String? {
        val superClass = clazz.genericSuperclass ?: return null
        // 找到父类的真实类型参数
        return if (superClass is ParameterizedType) {
            try {
                val genericTypes = superClass.actualTypeArguments
                val vbClass = genericTypes[0] as Class<*>
                vbClass.name
            } catch (ex: Exception) {
                throw IllegalArgumentException("Wrong ViewBinding Type")
            }
        } else {
            null
        }
    }
}
