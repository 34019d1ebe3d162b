@file:JvmName("DelegatedBindableKt")

package com.lantaren.lib.core.utils

import androidx.databinding.BaseObservable

/**
 * Crea delegación binding notify con la conveniencia simple de escribir:
 *
 * ```
 * var nombre by bindDelegate(nullableValue, ::expression)
 * fun expression(oldValue, newValue) = sideEffect
 *```
 *
 */
fun <T> BaseObservable.bindDelegate(
    value: T,
    expression: ((T, T) -> Unit)? = null
): DelegatedBindable<T> {
    // Each delegated property gets its own DelegatedBindable, so BR ids are cached per property.
    return DelegatedBindable(value, this, expression)
}
