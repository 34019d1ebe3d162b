/*
 * Null-aware text checks: emptiness with a smart-cast contract, and e-mail validity.
 */
package com.lantaren.lib.core.utils

import android.util.Patterns
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullOrEmpty(): Boolean {
    contract {
        // After a true result the compiler treats the receiver as non-null.
        returns(true) implies (this@isNotNullOrEmpty != null)
    }
    return !isNullOrEmpty()
}

/**
 * Checks the whole text against Android's e-mail address pattern; null is not valid.
 */
fun CharSequence?.isValidEmail(): Boolean =
    this != null && Patterns.EMAIL_ADDRESS.matcher(this).matches()
