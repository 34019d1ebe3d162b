/*
 * Pairs a display name with a no-argument callback to run for it.
 */
package com.lantaren.lib.core.utils

data class SnackAction(val name: String, val action: () -> Unit)
