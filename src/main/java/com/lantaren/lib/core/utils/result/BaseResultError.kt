/*
 * Contract for error types that expose a message string.
 */
package com.lantaren.lib.core.utils.result

interface BaseResultError {
    val message: String
}
