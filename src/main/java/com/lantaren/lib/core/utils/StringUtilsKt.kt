/*
 * Repairs text whose UTF-8 bytes were read as another charset by re-encoding it there and decoding
 * as UTF-8, so cp1252 "Ã©" becomes "é".
 */
@file:JvmName("StringUtilsKt")

package com.lantaren.lib.core.utils

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

fun String.decodeToUtf8(charset: Charset): String {
    val bytes = this.toByteArray(charset)
    return String(bytes, StandardCharsets.UTF_8)
}

fun String.decodeCp1252(): String {
    return this.decodeToUtf8(Charset.forName("cp1252"))
}
