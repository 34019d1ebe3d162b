package com.lantaren.lib.core.presentation.utils

/**
 * Example: "  a \t b  " becomes "a b".
 */
fun String.reduceSpace() = this.trim().replace("\\s+".toRegex(), " ")
