package com.lantaren.lib.core.presentation.utils

/**
 * Example: "  a \t b  " becomes "a b".
 */
fun String.reduceSpace() = this.trim().replace("\\s+".toRegex(), " ")

/**
 * Helpers that layouts call through data binding expressions.
 */
object Utils {
    fun notNullOrDefault(value: String?, default: String): String = value ?: default
}
