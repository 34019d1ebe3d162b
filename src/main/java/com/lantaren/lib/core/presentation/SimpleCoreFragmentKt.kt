@file:JvmName("SimpleCoreFragmentKt")

package com.lantaren.lib.core.presentation

/**
 * A log tag string that is visible only inside this file.
 */
private const val TAG = "SimpleBaseFragment"
