/*
 * App-wide singleton holding one nullable Snackbar that any code injecting it can read or replace.
 */
package com.qualevik.glide.person.presentation

import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SnackBarHelper @Inject constructor() {
    var current: Snackbar? = null
}
