/*
 * Reified shortcut for IViewModelCompose.getViewModel that takes the requested class from the type
 * argument, so callers write getViewModel<VM>(owner).
 */
@file:JvmName("IViewModelKt")

package com.lantaren.lib.core.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

inline fun <reified VM : ViewModel> IViewModelCompose.getViewModel(
  viewModelStoreOwner: ViewModelStoreOwner,
): VM {
  // this::class is the receiver's runtime class, just as in the member version.
  val clazz =
    viewModelFactory.getViewModelClassByFragment(this::class, VM::class)!!
  @Suppress("UNCHECKED_CAST")
  return ViewModelProvider(
    viewModelStoreOwner,
    viewModelFactory as ViewModelProvider.Factory
  )[clazz] as VM
}
