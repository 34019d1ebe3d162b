/*
 * Resolves a view model for a composable screen. The factory picks the class from the implementing
 * type together with the requested class. A ViewModelProvider on the given owner then returns the
 * instance, reusing an existing one for the same owner and class.
 */
package com.lantaren.lib.core.presentation

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.lantaren.lib.core.di.viewmodel.IViewModelFactory

import kotlin.reflect.KClass

interface IViewModelCompose : LifecycleObserver {

  var viewModelFactory: IViewModelFactory

  fun <VM : ViewModel> getViewModel(
    viewModelStoreOwner: ViewModelStoreOwner,
    viewModelClass: KClass<out VM>,
  ): VM {
    // The !! throws when the factory returns no class for this pair of types.
    val clazz =
      viewModelFactory.getViewModelClassByFragment(this::class, viewModelClass)!!
    @Suppress("UNCHECKED_CAST")
    return ViewModelProvider(
      viewModelStoreOwner,
      viewModelFactory as ViewModelProvider.Factory
    )[clazz] as VM
  }
}
