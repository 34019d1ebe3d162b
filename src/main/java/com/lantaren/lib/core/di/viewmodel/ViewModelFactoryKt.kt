/*
 * Adds a reified shortcut, so callers name the ViewModel type as a type argument rather than
 * passing its KClass.
 */
@file:JvmName("ViewModelFactoryKt")

package com.lantaren.lib.core.di.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

inline fun <reified T : ViewModel> IViewModelFactory.getViewModelClassByFragment(clazz: KClass<*>): Class<out ViewModel>? {
    return getViewModelClassByFragment(clazz, T::class)
}
