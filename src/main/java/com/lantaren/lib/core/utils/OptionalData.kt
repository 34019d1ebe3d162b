/*
 * Wraps a single value of any type, nullable included, with data-class equality.
 */
package com.lantaren.lib.core.utils

data class OptionalData<T> (val value: T)
