/*
 * Holds one value as a property delegate whose writes pass through two overridable hooks, so
 * subclasses can veto a write or react to it. Reads return the stored value directly and run no
 * hook.
 */
package app.holder

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 可观察属性委托：赋值前调用 beforeChange 决定是否接受新值，赋值后调用 afterChange
 */
abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    /**
     * Public, so assigning it directly skips both hooks.
     */
    public var value: V = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        // Captured before any change so both hooks see the value being replaced.
        val oldValue = this.value
        // A false result drops the write: value stays as it was and afterChange is not called.
        if (!beforeChange(property, oldValue, value)) {
            return
        }

        this.value = value
        afterChange(property, oldValue, value)
    }

    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true
    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

    override fun toString(): String = "ObservableProperty(value=$value)"
}
