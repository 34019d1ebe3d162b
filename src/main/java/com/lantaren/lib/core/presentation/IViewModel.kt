/*
 * Obtains a screen's view model by looking up its class in the factory, then fetching it from a
 * ViewModelProvider scoped to viewModelOwner.
 */
package com.lantaren.lib.core.presentation

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.lantaren.lib.core.di.viewmodel.IViewModelFactory

interface IViewModel<VM : ViewModel> : LifecycleObserver {

  var viewModel: VM

  var viewModelFactory: IViewModelFactory

  val viewModelOwner: ViewModelStoreOwner

  fun initViewModel() {
    // The !! throws when the factory maps no class to this type. The cast below fails unless
    // viewModelFactory is also a ViewModelProvider.Factory.
    val clazz = viewModelFactory.getViewModelByFragmentClass(this::class)!!
    @Suppress("UNCHECKED_CAST")
    viewModel = ViewModelProvider(
      viewModelOwner,
      viewModelFactory as ViewModelProvider.Factory
    )[clazz] as VM
  }
}
