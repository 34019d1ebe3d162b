/*
 * Encodes a fixed string to cp1252 bytes, prints those bytes through the print extension, then
 * prints them decoded as UTF-8.
 */
package com.qualevik.glide.person.utils

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

class MainTest {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val utf8s = "We couldn\u00e2\u20ac\u2122t".toByteArray(Charset.forName("cp1252"))
            println(utf8s.print())

            println(String(utf8s, StandardCharsets.UTF_8))
        }
    }
}
