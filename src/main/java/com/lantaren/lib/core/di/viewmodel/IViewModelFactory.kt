/*
 * Extends the lifecycle factory with lookups that find, from a component class, the ViewModel
 * class bound to it through a ViewModelKey map entry; each lookup returns null when no key
 * matches.
 */
package com.lantaren.lib.core.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * @see androidx.lifecycle.ViewModelProvider
 * @see com.lantaren.lib.core.di.viewmodel.ViewModelKey
 * @see dagger.MapKey
 */
interface IViewModelFactory : ViewModelProvider.Factory {

    fun getViewModelByFragmentClass(clazz: KClass<*>): Class<out ViewModel>?

    fun <T : ViewModel> getViewModelClassByFragment(
        clazz: KClass<*>, vmClazz: KClass<T>
    ): Class<out ViewModel>?

}
