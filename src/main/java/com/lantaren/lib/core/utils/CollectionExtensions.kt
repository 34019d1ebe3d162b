package com.lantaren.lib.core.utils

/**
 * Maps each item into a new list, keeping the order.
 */
inline fun <T, R> Iterable<T>.mapTo(transform: (T) -> R): List<R> = map(transform)
