/*
 * Lets a composable observe an ImmutableBaseAction through its immutableAction LiveData as Compose
 * State, which is null while no value is set.
 */
package com.qualevik.glide.person.presentation.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import com.lantaren.lib.core.presentation.ImmutableBaseAction

@Composable
fun <T> ImmutableBaseAction<T>.observeAsState(): State<T?> {
    return immutableAction.observeAsState()
}
