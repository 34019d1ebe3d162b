/*
 * Returns the first constant of T whose selected property equals value, or null.
 */
package com.qualevik.glide.person.presentation.utils

inline fun <reified T : Enum<T>, V> ((T) -> V).find(value: V): T? {
    return enumValues<T>().firstOrNull { this(it) == value }
}
