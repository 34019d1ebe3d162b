package com.lantaren.lib.core.utils

import androidx.databinding.BaseObservable
import androidx.databinding.library.baseAdapters.BR

import kotlin.reflect.KProperty

/**
 * Db para implementación de notificación binding desde la [BaseObservable]
 * a la que se le asigna la propiedad bindeable
 */
class DelegatedBindable<T>(
    private var value: T,
    private val observer: BaseObservable,
    private val expression: ((T, T) -> Unit)? = null
) {

    /**
     * Cached BR field id; -1 means not yet looked up, so reflection runs only on the first set.
     */
    private var bindingTarget = -1

    operator fun getValue(thisRef: Any?, p: KProperty<*>): T {
        return value
    }

    operator fun setValue(thisRef: Any?, p: KProperty<*>, v: T) {
        val oldValue = value
        value = v
        if (bindingTarget == -1) {
            // Throws if BR has no field named like the property, so delegated names must match
            // bindable names.
            bindingTarget = BR::class.java.fields.toList()
                .filter { it.name.equals(p.name) }[0].getInt(null)
        }
        // Notifies on every set, even when the new value equals the old one.
        observer.notifyPropertyChanged(bindingTarget)
        expression?.invoke(oldValue, value)
    }
}
