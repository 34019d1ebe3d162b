/*
 * showSnackbar suspends until the message is dismissed, so launching it returns at once;
 * cancelling coroutineScope ends the wait.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows message in the scaffold's snackbar host, launched in coroutineScope.
 */
fun showSnackBar(message: String, scaffoldState: ScaffoldState, coroutineScope: CoroutineScope) {
    coroutineScope.launch {
        scaffoldState.snackbarHostState.showSnackbar(message)
    }
}
