/*
 * An empty class; the string helpers are top-level extensions in StringUtilsKt.
 */
package com.lantaren.lib.core.utils

class StringUtils {
}
