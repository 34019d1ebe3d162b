/*
 * Creates ViewModels from an injected map of ViewModelKey to provider and tells which ViewModel
 * class is bound to a component class. Both lookups scan the keys in map order, compare simple
 * names only, and take the first match. So same-named classes in different packages resolve to
 * whichever key comes first.
 */
package com.lantaren.lib.core.di.viewmodel

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import javax.inject.Provider
import kotlin.reflect.KClass

class ViewModelFactory @Inject constructor(
    private val viewModelKeyProviderMap: Map<ViewModelKey, @JvmSuppressWildcards Provider<ViewModel>>
) : IViewModelFactory {

    override fun getViewModelByFragmentClass(clazz: KClass<*>): Class<out ViewModel>? {
        return viewModelKeyProviderMap.keys
            .firstOrNull { it.androidComponentClass.simpleName == clazz.simpleName }
            ?.viewModelClass
            ?.java
    }

    override fun <T : ViewModel> getViewModelClassByFragment(
        fragmentClazz: KClass<*>,
        vmClazz: KClass<T>
    ): Class<out ViewModel>? {
        return viewModelKeyProviderMap.keys
            .firstOrNull {
                it.androidComponentClass.simpleName == fragmentClazz.simpleName &&
                        it.viewModelClass.simpleName == vmClazz.simpleName
            }
            ?.viewModelClass
            ?.java
    }

    /**
     * Matches the requested class exactly against each key's ViewModel class, then builds a new
     * instance through that entry's provider.
     */
    override fun <T : ViewModel> create(vmModelClazz: Class<T>): T {
        return viewModelKeyProviderMap.entries
            .firstOrNull { it.key.viewModelClass.java == vmModelClazz }
            ?.value
            ?.get()
            .let {
                // Throws ExceptionInInitializerError when the provider's instance has a different
                // runtime class than requested.
                if (it != null && !(it.javaClass == vmModelClazz)) {
                    println("error")
                    throw ExceptionInInitializerError("${it.javaClass.simpleName} not equals ${vmModelClazz.simpleName} ")
                }
                it
            } as T
    }

}
